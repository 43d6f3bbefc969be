/*
 * Base timeline event that stores a time, an id and a type string. The four constants are type
 * values that subclasses can use; CalendarEventSaved passes TYPE_CALENDAR, while the other
 * subclasses pass through whatever type the caller gives.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

@JsonAutoDetect
public class TimelineEvent extends AbstractEvent {

    /**
     * Plain string tags; nothing here checks that timelineEventType is one of them.
     */
    public static final String TYPE_ALARM = "alarm";
    public static final String TYPE_CALENDAR = "calendar";
    public static final String TYPE_REMINDER = "reminder";
    public static final String TYPE_TIMER = "timer";

    /**
     * A boxed Long, so the time may be null.
     */
    public Long timelineEventTime;
    public String timelineEventId;
    public String timelineEventType;

    /**
     * Leaves all three fields null; Jackson and the subclasses' empty constructors rely on it.
     */
    public TimelineEvent() { }

    /**
     * Stores the values as given with no validation, so any string, including null, can be the
     * type.
     */
    public TimelineEvent(Long timelineEventTime, String timelineEventId, String timelineEventType) {
        this.timelineEventTime = timelineEventTime;
        this.timelineEventId = timelineEventId;
        this.timelineEventType = timelineEventType;
    }

    public Long getTimelineEventTime() { return timelineEventTime; }
    public void setTimelineEventTime(Long timelineEventTime) { this.timelineEventTime = timelineEventTime; }

    public String getTimelineEventId() { return timelineEventId; }
    public void setTimelineEventId(String timelineEventId) { this.timelineEventId = timelineEventId; }

    public String getTimelineEventType() { return timelineEventType; }
    public void setTimelineEventType(String timelineEventType) { this.timelineEventType = timelineEventType; }
}
