/*
 * A single-method mapping from one value to another, as used by CollectionUtils.transform.
 */
package com.valnomex.android.utils;

public interface Transformer<S, T> {
    T apply(S object);
}
