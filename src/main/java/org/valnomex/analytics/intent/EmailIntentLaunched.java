/*
 * Analytics event with no fields of its own, picked up by Jackson auto-detection.
 */
package org.valnomex.analytics.intent;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class EmailIntentLaunched extends AbstractEvent {
}
