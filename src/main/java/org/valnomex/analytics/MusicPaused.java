/*
 * Analytics event type that adds no fields or behaviour to AbstractEvent.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MusicPaused extends AbstractEvent {
}
