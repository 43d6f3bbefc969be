/*
 * Analytics event that pairs a response's RequestInfo with the Action from its platform response.
 * fromResponse builds a filled instance. A null response, or a response whose platform response is
 * null, leaves the matching fields null instead of failing.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class PlatformResponseReceived extends AbstractEvent {
    public RequestInfo requestInfo;
    public Action action;

    public PlatformResponseReceived() {
    }

    /**
     * Private, so outside code builds filled instances through fromResponse, or uses the
     * no-argument constructor and setters.
     */
    private PlatformResponseReceived(RequestInfo requestInfo, Action action) {
        this.requestInfo = requestInfo;
        this.action = action;
    }

    public RequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public Action getAction() {
        return this.action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Example: a response that has a RequestInfo but no platform response gives an event with that
     * RequestInfo and a null action. A null response gives an event with both fields null.
     */
    public static PlatformResponseReceived fromResponse(ValnomexResponse response){
        RequestInfo requestInfo = null;
        Action action = null;
        if (response != null) {
            requestInfo = response.getRequestInfo();
            if (response.getPlatformResponse() != null) {
                action = response.getPlatformResponse().getAction();
            }
        }
        return new PlatformResponseReceived(requestInfo, action);
    }
}
