package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.ResponseOrigin;

/**
 * Message object for code 10: one reply pushed by the platform, its payload still JSON.
 */
final class CloudResponse {
    public ResponseOrigin origin;
    public String payload;
    /**
     * The info of the request this reply answers. A reply that names none goes to
     * onInvalidResponse.
     */
    public RequestInfo requestInfo;

    public CloudResponse(ResponseOrigin origin, String payload, RequestInfo requestInfo) {
        this.origin = origin;
        this.payload = payload;
        this.requestInfo = requestInfo;
    }
}
