/*
 * Subtype of FieldAsrEvent that adds nothing beyond the inherited targetId.
 */
package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class FieldAsrCancelled extends FieldAsrEvent {
}
