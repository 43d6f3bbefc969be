package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.ResponseOrigin;

/**
 * Receives what the platform sends back for a logged-in phone, on the main thread.
 */
interface ResponseListener {

    /**
     * requestInfo names the request answered; payload is still JSON, as it arrived.
     */
    void onResponse(ResponseOrigin origin, String payload, RequestInfo requestInfo);

    /**
     * A reply that names no request, or a request that could not be sent.
     */
    void onInvalidResponse();
}
