/*
 * Binds a ValueCallback to one fixed value so it can be handed to anything that takes a Runnable;
 * each run passes that same value to the callback.
 */
package com.valnomex.android.utils;

public final class CallbackRunnable<T> implements Runnable {
    private ValueCallback<T> callback;
    private T value;
    
    private CallbackRunnable(ValueCallback<T> callback, T value) {
        this.callback = callback;
        this.value = value;
    }

    public static <T> CallbackRunnable<T> of(ValueCallback<T> callback, T value) {
        return new CallbackRunnable<T>(callback, value);
    }

    @Override
    public final void run() {
        this.callback.accept(this.value);
    }
}
