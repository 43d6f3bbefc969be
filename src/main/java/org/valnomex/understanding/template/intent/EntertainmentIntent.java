/*
 * Single-constant Intent enum with no fields, constructor or methods.
 */
package org.valnomex.understanding.template.intent;

public enum EntertainmentIntent implements Intent {
    ENTERTAINMENT
}
