/*
 * Holds one attendee row of an event plus a RecordState, which CalendarStore.saveEvent reads to
 * insert, delete or leave the row.
 */
package com.valnomex.android.timeline.calendar;

/**
 * Attendee of an event, with a CalendarContract.Attendees type and status code.
 */
final class Attendee {
    Long id;
    String name;
    String email;
    int type;
    int status;
    RecordState state;

    Attendee(Long id, String name, String email, int type, int status) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.type = type;
        this.status = status;
        // Rows loaded from the provider start as NORMAL, so saving does not write them again.
        this.state = RecordState.NORMAL;
    }

    Attendee(Attendee copyOf) {
        this.id = copyOf.id;
        this.name = copyOf.name;
        this.email = copyOf.email;
        this.type = copyOf.type;
        this.status = copyOf.status;
        // The copy keeps the id but not the source's state, so saveEvent leaves it alone until it
        // is marked.
        this.state = RecordState.NORMAL;
    }

    @Override
    public final String toString() {
        return String.format("<Contact: (%s): id: %d, name: %s, email: %s>", this.state, this.id, this.name, this.email);
    }
}
