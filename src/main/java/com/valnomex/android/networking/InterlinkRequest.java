package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Asks the platform to follow an interlink of an earlier response: the info of the request that
 * response answered, the interlink's name, and this request's own info (the reply carries it).
 */
public final class InterlinkRequest {
    public RequestInfo originalRequestInfo;
    public String interlink;
    public RequestInfo requestInfo;

    /**
     * originalRequestInfo must be the info that came with the earlier response. requestInfo is
     * new, so the follow-up reply can be matched to this request.
     */
    public InterlinkRequest(RequestInfo originalRequestInfo, String interlink, RequestInfo requestInfo) {
        this.originalRequestInfo = originalRequestInfo;
        this.interlink = interlink;
        this.requestInfo = requestInfo;
    }

    public final RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
