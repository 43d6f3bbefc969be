/*
 * FieldAsrEvent subtype that adds a string code alongside the inherited targetId.
 */
package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class FieldAsrError extends FieldAsrEvent {
    public String code;

    /**
     * Sets only the code, so targetId stays null until setTargetId is called.
     */
    public FieldAsrError(String code) {
        this.code = code;
    }

    public FieldAsrError() {
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
