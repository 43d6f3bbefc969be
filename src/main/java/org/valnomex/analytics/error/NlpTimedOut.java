/*
 * Analytics event that records a RequestInfo and a text string. Both are held in public fields
 * that also have getters and setters, so Jackson can read and write them either way.
 */
package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class NlpTimedOut extends AbstractEvent {
    public RequestInfo requestInfo;
    public String text;

    /**
     * This no-argument constructor leaves both fields null, which lets Jackson create the object
     * before it fills the fields from JSON.
     */
    public NlpTimedOut() { }

    /**
     * Stores both arguments as given, without null checks.
     */
    public NlpTimedOut(RequestInfo requestInfo, String text) {
        this.requestInfo = requestInfo;
        this.text = text;
    }

    public RequestInfo getRequestInfo() { return requestInfo; }
    public void setRequestInfo(RequestInfo requestInfo) { this.requestInfo = requestInfo; }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
