package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * The platform did not answer a classified request in time; like NlpTimedOut, with the domain
 * and action the request was classified as.
 */
@JsonAutoDetect
public class PlatformTimedOut extends AbstractEvent {
    public RequestInfo requestInfo;
    public String text;
    public String domain;
    public String action;

    /**
     * Domain and action are kept as plain strings, so any classification can be recorded without a
     * type change.
     */
    public PlatformTimedOut(RequestInfo requestInfo, String text, String domain, String action) {
        this.requestInfo = requestInfo;
        this.text = text;
        this.domain = domain;
        this.action = action;
    }
}
