/*
 * Parses a JSON string into an instance of the given class on whatever thread runs it. It then
 * posts the result to the callback through the given Handler; the result is null when parsing
 * fails.
 */
package com.valnomex.android.utils;

import android.os.Handler;

final class AsyncDeserializer<T> implements Runnable {
    private String json;
    private Class<T> clazz;
    private Handler handler;
    private ValueCallback<T> callback;

    public AsyncDeserializer(String json, Class<T> clazz, Handler handler, ValueCallback<T> callback) {
        this.json = json;
        this.clazz = clazz;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final T result = JsonUtils.parseOrNull(this.json, this.clazz);
        // Posting through the handler makes the callback run on the handler's thread, not on the
        // worker thread that did the parsing.
        handler.post(CallbackRunnable.of(callback, result));
    }
}
