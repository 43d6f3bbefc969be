/*
 * Finishes a platform response after ResponseDispatchTask posts it to the ClientState handler. It
 * reports an error caught earlier in processResponse; otherwise it runs handleResponse and sends
 * anything that throws into the same error path.
 */
package com.valnomex.android.networking;

import android.util.Log;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessageException;

final class DispatchCallback extends ResponseCallback<ValnomexResponse> {
    /**
     * Set by ResponseDispatchTask before this callback is posted; a non-null value means
     * handleResponse is skipped.
     */
    Exception error = null;

    public DispatchCallback(ClientState registry, RequestInfo info) {
        super(registry, info);
    }

    @Override
    public final void onResult(ResponseDispatcher handler, ValnomexResponse value) {
        if (error != null) {
            handleError(handler, value, error);
        } else {
            try {
                handler.handleResponse(value);
            } catch (Exception e) {
                handleError(handler, value, e);
            }
        }
    }

    private void handleError(ResponseDispatcher handler, ValnomexResponse value, Exception error) {
        // An ErrorMessageException carries its own message to show; any other exception is logged
        // and mapped through dispatchError.
        if (error instanceof ErrorMessageException) {
            handler.onError(value, ((ErrorMessageException) error).getErrorMessage());
        } else {
            Log.e(DelegateClient.TAG, "Error in ResponseDispatcher", error);
            registry.dispatchError(handler, value);
        }
    }
}
