/*
 * Checks a parsed platform response. A null value or any status other than STATUS_OK goes to
 * dispatchError, and an OK response is handed to a ResponseDispatchTask on the background
 * executor.
 */
package com.valnomex.android.networking;

import android.util.Log;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.utils.BackgroundExecutor;

final class ValnomexResponseCallback extends ResponseCallback<ValnomexResponse> {

    public ValnomexResponseCallback(ClientState registry, RequestInfo info) {
        super(registry, info);
    }

    @Override
    public final void onResult(ResponseDispatcher handler, ValnomexResponse value) {
        if (value == null) {
            Log.e(DelegateClient.TAG, "Received null ValnomexResponse");

            // With a null value dispatchError finds no classification and uses the generic
            // message.
            registry.dispatchError(handler, value);
            return;
        }

        if (value.getStatus() != StatusCode.STATUS_OK) {
            Log.e(DelegateClient.TAG, "Received response with status " + value.getStatus());

            registry.dispatchError(handler, value);
            return;
        }

        ResponseDispatchTask dispatchTask = new ResponseDispatchTask(registry, handler, value, requestInfo);
        // processResponse runs on the background executor; the task then posts back to the
        // ClientState handler for handleResponse.
        BackgroundExecutor.getExecutor().submit(dispatchTask);
    }
}
