/*
 * TimelineEvent that adds a completed flag. The type string comes from the caller, so this class
 * does not fix it to TYPE_REMINDER.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ReminderSwitched extends TimelineEvent {
    
    /**
     * A primitive, so it is false after the empty constructor or when JSON omits it.
     */
    public boolean completed;

    public ReminderSwitched(Long timelineEventTime, String timelineEventId, String timelineEventType, boolean completed) {
        super(timelineEventTime, timelineEventId, timelineEventType);
        this.completed = completed;
    }

    /**
     * The empty constructor for Jackson.
     */
    public ReminderSwitched() { }

    public boolean isCompleted() { return completed; }
    public void setCompleted(boolean completed) { this.completed = completed; }
}
