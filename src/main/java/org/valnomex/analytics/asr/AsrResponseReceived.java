/*
 * Analytics event holding a text result, its RequestInfo and a flag for whether audio was present.
 */
package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class AsrResponseReceived extends AbstractEvent {
    public String text;
    public RequestInfo requestInfo;
    /**
     * Has a setter but no getter, and because the field is public, Jackson's auto-detection
     * serializes the field itself.
     */
    public boolean hasAudio;

    /**
     * Leaves hasAudio false and the other fields null.
     */
    public AsrResponseReceived() {}

    public AsrResponseReceived(String text, RequestInfo requestInfo, boolean hasAudio) {
        this.text = text;
        this.requestInfo = requestInfo;
        this.hasAudio = hasAudio;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

}
