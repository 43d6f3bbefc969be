/*
 * Connects one request to a DomainActivity and its ResponseHandler. onTemplate stores the template
 * on the activity, and processResponse only forwards to the handler. handleResponse forwards as
 * well, then marks the activity ready, stores the response and unregisters the dispatcher under
 * requestInfo. onError shows the error on the activity. onTemplate, handleResponse and onError
 * each also post an analytics event when analytics is enabled.
 */
package com.valnomex.android.domains;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.networking.DelegateClient;

import org.valnomex.analytics.NlpResponseReceived;
import org.valnomex.analytics.PlatformResponseReceived;
import org.valnomex.analytics.error.ErrorReceived;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.templatation.Template;

final
class RequestCallback extends ResponseDispatcher {
    final DomainActivity activity;
    final ValnomexRequest request;
    final ResponseHandler handler;
    final RequestInfo requestInfo;

    RequestCallback(DomainActivity domainActivity,
            ValnomexRequest valnomexRequest,
            ResponseHandler responseHandler,
            RequestInfo info) {
        activity = domainActivity;
        request = valnomexRequest;
        handler = responseHandler;
        requestInfo = info;
    }

    @Override
    public final void onTemplate(Template template) {
        activity.template = template;
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(activity, NlpResponseReceived.fromRequestAndTemplate(request, template));
        }
    }

    @Override
    public final void processResponse(ValnomexResponse response) {
        handler.onResponse(response);
    }

    @Override
    public final void handleResponse(ValnomexResponse response) {
        handler.onResponse(response);
        activity.onResponseReady();
        activity.setResponse(response);
        DelegateClient.unregisterDispatcher(requestInfo);
        if (AnalyticsState.isEnabled()) {
            // The event reads activity.response rather than the parameter, so it reflects whatever
            // setResponse left in that field.
            AnalyticsService.postEvent(activity, PlatformResponseReceived.fromResponse(activity.response));
        }
    }

    @Override
    public final void onError(ValnomexResponse response,
            ErrorMessage errorMessage) {
        // The text is resolved before the activity is touched and is used only for the analytics
        // event; showError receives the ErrorMessage itself.
        String message = activity.getString(errorMessage.stringResId);
        activity.onResponseReady();
        activity.showError(errorMessage);
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(activity, ErrorReceived.asrError(message, response));
        }
    }
}
