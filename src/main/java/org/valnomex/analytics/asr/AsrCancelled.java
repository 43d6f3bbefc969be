package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * The speech overlay was closed before its request was answered.
 */
@JsonAutoDetect
public class AsrCancelled extends AbstractEvent {
    public RequestInfo requestInfo;

    /**
     * The request info ties this event to the overlay request it ended.
     */
    public AsrCancelled(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
