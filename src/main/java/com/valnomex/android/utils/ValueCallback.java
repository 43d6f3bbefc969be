package com.valnomex.android.utils;

/**
 * Single-method callback that receives one value of type T; CallbackRunnable calls it.
 */
public interface ValueCallback<T> {

    public void accept(T value);

}
