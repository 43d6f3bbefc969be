/*
 * TimelineEvent that adds a duration and a contact count to the time and id. The full constructor
 * always fixes the type to TYPE_CALENDAR.
 */
package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class CalendarEventSaved extends TimelineEvent {
    
    /**
     * A boxed Long, so the duration may be null. Its units are not set here.
     */
    public Long duration;
    /**
     * A primitive int, so it reads 0 when it is not supplied.
     */
    public int numberOfContacts;

    /**
     * The type stays null here until it is set or deserialized, unlike the full constructor.
     */
    public CalendarEventSaved() { }

    public CalendarEventSaved(Long timelineEventTime, String timelineEventId, Long duration, int numberOfContacts) {
        // The type cannot be chosen by the caller here; it is always "calendar".
        super(timelineEventTime, timelineEventId, TimelineEvent.TYPE_CALENDAR);
        this.duration = duration;
        this.numberOfContacts = numberOfContacts;
    }

    public Long getDuration() { return duration; }
    public void setDuration(Long duration) { this.duration = duration; }
    public int getNumberOfContacts() { return numberOfContacts; }
    public void setNumberOfContacts(int numberOfContacts) { this.numberOfContacts = numberOfContacts; }
}
