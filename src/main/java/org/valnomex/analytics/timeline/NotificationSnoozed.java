/*
 * TimelineEvent subclass with no fields of its own. The time, id and type are supplied by the
 * caller and stored by TimelineEvent.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class NotificationSnoozed extends TimelineEvent {
    public NotificationSnoozed(
            Long timelineEventTime, String timelineEventId, String timelineEventType) {
        super(timelineEventTime, timelineEventId, timelineEventType);
    }

    public NotificationSnoozed() { }
}
