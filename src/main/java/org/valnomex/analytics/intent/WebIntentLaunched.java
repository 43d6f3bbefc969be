package org.valnomex.analytics.intent;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Marker event with no fields; the class itself records that a web page was opened.
 */
@JsonAutoDetect
public class WebIntentLaunched extends AbstractEvent {
}
