/*
 * Base for callbacks that receive a parsed response value and hand it to the dispatcher registered
 * for the request's id.
 */
package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.RequestInfo;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.utils.ValueCallback;

abstract class ResponseCallback<T> implements ValueCallback<T> {

    final ClientState registry;
    protected RequestInfo requestInfo;

    public ResponseCallback(ClientState registry, RequestInfo info) {
        this.registry = registry;
        requestInfo = info;
    }

    @Override
    public final void accept(T value) {
        String key = requestInfo.getRequestId();
        ResponseDispatcher dispatcher = registry.dispatchers.get(key);
        // The lookup happens at delivery time, so if the dispatcher was unregistered in the
        // meantime the value is dropped and onResult never runs.
        if (dispatcher != null) {
            onResult(dispatcher, value);
        }
    }

    public abstract void onResult(ResponseDispatcher handler, T value);
}
