/*
 * Runs once the service is bound: registers the dispatcher under the NLP request's id, then hands
 * the request to the service.
 */
package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.ValnomexNlpRequest;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.service.BoundCallback;

final class ValnomexNlpRequestCallback implements BoundCallback {

    final ValnomexNlpRequest request;
    final ResponseDispatcher handler;
    final DelegateClient client;

    ValnomexNlpRequestCallback(DelegateClient client, ValnomexNlpRequest request, ResponseDispatcher handler) {
        this.client = client;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void onBound(Object value) {
        DelegateServiceInterface service = (DelegateServiceInterface) value;
        // Registering before sending lets ResponseHandler find the dispatcher when the response
        // arrives.
        DelegateClient.state.registerDispatcher(request.getRequestInfo(), handler);
        service.sendNlpRequest(request);
    }
}
