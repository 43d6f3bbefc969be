package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Marker event: the user typed into a speech input field; targetId names the field.
 */
@JsonAutoDetect
public class FieldAsrTyped extends FieldAsrEvent {
}
