/*
 * Runs a dispatcher's processResponse as a task, then posts a DispatchCallback to the ClientState
 * handler, which finishes with handleResponse or an error.
 */
package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.utils.CallbackRunnable;

final class ResponseDispatchTask implements Runnable {

    final ClientState registry;

    private ValnomexResponse response;
    private RequestInfo info;
    private ResponseDispatcher domain;

    public ResponseDispatchTask(ClientState registry, ResponseDispatcher domain, ValnomexResponse response, RequestInfo info) {
        this.registry = registry;
        this.domain = domain;
        this.response = response;
        this.info = info;
    }

    @Override
    public final void run() {
        // The callback is built first so that an exception from processResponse is stored on it
        // instead of escaping this task.
        DispatchCallback callback = new DispatchCallback(registry, info);
        try {
            domain.processResponse(response);
        } catch (Exception e) {
            callback.error = e;
        }

        // Finish on the handler's thread
        registry.handler.post(CallbackRunnable.of(callback, response));
    }
}
