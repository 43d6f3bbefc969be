package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Text recognized for one input field.
 */
@JsonAutoDetect
public class FieldAsrResponseReceived extends FieldAsrEvent {
    public String text;

    /**
     * The recognized text as received; the target field is set through FieldAsrEvent.
     */
    public FieldAsrResponseReceived(String text) {
        this.text = text;
    }
}
