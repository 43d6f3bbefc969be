/*
 * Routes one request's response events into a DomainActivity. Results of processResponse go
 * straight to the ResponseHandler. The final response from handleResponse is stored on the
 * activity. Errors are shown by the activity.
 */
package com.valnomex.android.domains;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.domains.error.ErrorMessage;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;

final
class ActivityCallback extends ResponseDispatcher {
    final DomainActivity activity;
    final ResponseHandler handler;
    final RequestInfo requestInfo;

    ActivityCallback(DomainActivity domainActivity, ResponseHandler responseHandler, RequestInfo info) {
        activity = domainActivity;
        handler = responseHandler;
        requestInfo = info;
    }

    @Override
    public final void processResponse(ValnomexResponse response) {
        handler.onResponse(response);
    }

    @Override
    public final void handleResponse(ValnomexResponse response) {
        // The activity is signalled first and then given the response. Only after that is this
        // dispatcher removed from DelegateClient, under the same requestInfo it was built with.
        activity.onResponseReady();
        activity.setResponse(response);
        DelegateClient.unregisterDispatcher(requestInfo);
    }

    @Override
    public final void onError(ValnomexResponse response, ErrorMessage msg) {
        activity.onResponseReady();
        activity.showError(msg);
    }
}
