/*
 * Holds one name-value property of an event along with the RecordState that
 * CalendarEvent.getPropertyMap checks; the copy constructor resets that state to NORMAL.
 */
package com.valnomex.android.timeline.calendar;

final class Property {
    private Long id;
    String name;
    String value;
    RecordState state;

    Property(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.state = RecordState.NORMAL;
    }

    Property(Property copyOf) {
        this.id = copyOf.id;
        this.name = copyOf.name;
        this.value = copyOf.value;
        this.state = RecordState.NORMAL;
    }

    @Override
    public final String toString() {
        return String.format("<Prop: (%s): id: %d, name '%s', value: '%s'>", this.state, this.id, this.name,
                this.value);
    }
}
