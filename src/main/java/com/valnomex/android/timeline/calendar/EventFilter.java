/*
 * Predicate that CalendarEvent.getVisibleContacts uses to keep only attendees that are neither
 * marked DELETED nor have declined status.
 */
package com.valnomex.android.timeline.calendar;

import android.provider.CalendarContract;

import com.valnomex.android.utils.Predicate;

final class EventFilter implements Predicate {
    final CalendarEvent event;

    EventFilter(CalendarEvent ev) {
        this.event = ev;
    }

    @Override
    public final boolean test(Object o) {
        // Throws ClassCastException if given anything but a Attendee.
        Attendee contact = (Attendee) o;
        return contact.state != RecordState.DELETED && contact.status != CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED;
    }
}
