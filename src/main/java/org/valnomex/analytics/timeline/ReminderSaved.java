/*
 * A timeline event of the reminder type that carries the reminder's message, while TimelineEvent
 * keeps the time and id.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ReminderSaved extends TimelineEvent {
    public String reminderMessage;

    public ReminderSaved(Long timelineEventTime, String timelineEventId, String reminderMessage) {
        super(timelineEventTime, timelineEventId, TimelineEvent.TYPE_REMINDER);
        this.reminderMessage = reminderMessage;
    }
}
