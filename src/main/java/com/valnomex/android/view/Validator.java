/*
 * Single-method check that reports whether something is currently valid.
 */
package com.valnomex.android.view;

public interface Validator {

    boolean isValid();
}
