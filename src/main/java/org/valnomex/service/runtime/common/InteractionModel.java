/*
 * Two-valued enum that RequestSource stores and compares in its equality check.
 */
package org.valnomex.service.runtime.common;

public enum InteractionModel {


    STANDARD,


    DRIVE_MODE

}
