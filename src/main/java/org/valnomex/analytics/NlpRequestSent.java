/*
 * Analytics event recording a request that was sent, holding its RequestInfo, the request text, an
 * optional forced Classification and an InputMode. The first two are public fields. The last two
 * are private and reached only through their getters and setters, which is how Jackson's
 * auto-detection finds them.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class NlpRequestSent extends AbstractEvent {
    public RequestInfo requestInfo;
    public String text;

    /**
     * Private, unlike the fields above, so Jackson reads it through getForcedClassification and
     * writes it through setForcedClassification.
     */
    private Classification forcedClassification;
    private InputMode requestInputType;

    public NlpRequestSent() {
    }

    /**
     * Stores each argument exactly as given, and null is accepted for any of them.
     */
    public NlpRequestSent(RequestInfo requestInfo, String text, Classification forcedClassification, InputMode requestInputType) {
        this.requestInfo = requestInfo;
        this.text = text;
        this.forcedClassification = forcedClassification;
        this.requestInputType = requestInputType;
    }

    public RequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Classification getForcedClassification() {
        return this.forcedClassification;
    }

    public void setForcedClassification(Classification forcedClassification) {
        this.forcedClassification = forcedClassification;
    }

    public InputMode getRequestInputType() {
        return this.requestInputType;
    }

    public void setRequestInputType(InputMode requestInputType) {
        this.requestInputType = requestInputType;
    }
}
