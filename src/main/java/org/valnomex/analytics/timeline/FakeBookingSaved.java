package org.valnomex.analytics.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * A calendar event made from a booking (a movie showtime, a restaurant table); bookingType is the
 * BookingType name.
 */
@JsonAutoDetect
public class FakeBookingSaved extends CalendarEventSaved {
    public String bookingType;

    public FakeBookingSaved() { }

    /**
     * Duration and contact count belong to the calendar event; this class adds only bookingType.
     */
    public FakeBookingSaved(Long timelineEventTime, String timelineEventId, Long duration, int numberOfContacts, String bookingType) {
        super(timelineEventTime, timelineEventId, duration, numberOfContacts);
        this.bookingType = bookingType;
    }

    /**
     * Lets an event built empty get its booking type later.
     */
    public void setBookingType(String bookingType) { this.bookingType = bookingType; }
}
