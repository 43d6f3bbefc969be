/*
 * A single-method test of a value that returns true when the value matches.
 */
package com.valnomex.android.utils;

public interface Predicate<S> {
    boolean test(S object);
}
