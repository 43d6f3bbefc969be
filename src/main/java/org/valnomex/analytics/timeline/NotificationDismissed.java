/*
 * TimelineEvent subclass with no fields of its own. The caller supplies the time, id and type
 * string, which are passed on unchanged.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class NotificationDismissed extends TimelineEvent {
    public NotificationDismissed(
            Long timelineEventTime, String timelineEventId, String timelineEventType) {
        super(timelineEventTime, timelineEventId, timelineEventType);
    }

    public NotificationDismissed() { }
}
