/*
 * Entry point for responses from the service. It finds the dispatcher by request id and, depending
 * on the origin, parses the payload in the background into a ValnomexResponse or a Template for
 * the matching callback, or reports an error. A response that cannot be tied to a request fails
 * every pending dispatcher.
 */
package com.valnomex.android.networking;

import android.util.Log;

import java.util.ArrayList;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.ResponseOrigin;
import org.valnomex.service.templatation.Template;

final class ResponseHandler implements ResponseListener {
    final ClientState state;

    ResponseHandler(ClientState state) {
        this.state = state;
    }

    @Override
    public final void onResponse(ResponseOrigin origin, String payload, RequestInfo requestInfo) {
        // Without RequestInfo the owner is unknown, so the response is treated as invalid for all
        // dispatchers.
        if (requestInfo == null) {
            Log.e(DelegateClient.TAG, "Received " + origin + " response with null RequestInfo");
            onInvalidResponse();
            return;
        }

        String respID = requestInfo.getRequestId();
        ResponseDispatcher dispatcher = state.dispatchers.get(respID);
        // Responses whose id has no registered dispatcher, for example after unregisterDispatcher,
        // are ignored without parsing.
        if (dispatcher == null) {
            return;
        }

        switch (origin) {
            case PLATFORM:
                JsonUtils.parseAsync(payload, ValnomexResponse.class, new ValnomexResponseCallback(state, requestInfo));
                break;
            case NLP:
                JsonUtils.parseAsync(payload, Template.class, new TemplateResponseCallback(state, requestInfo));
                break;
            case ERROR:
                // An ERROR origin carries no usable response, so dispatchError falls back to the
                // generic message.
                state.dispatchError(dispatcher, null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onInvalidResponse() {
        Log.e(DelegateClient.TAG, "Received invalid response, not sure what to do");

        // The request behind an invalid response is unknown, so every pending dispatcher gets an error
        ArrayList<ResponseDispatcher> callbacks = new ArrayList<>(state.dispatchers.values());
        // Looping over a copy lets error callbacks remove entries from the map without disturbing
        // the iteration.
        for (ResponseDispatcher d : callbacks) {
            state.dispatchError(d, null);
        }
    }
}
