/*
 * Base event for the FieldAsr types, adding a string targetId to AbstractEvent; each subclass
 * inherits the field and its accessors.
 */
package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class FieldAsrEvent extends AbstractEvent {
    public String targetId;

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
