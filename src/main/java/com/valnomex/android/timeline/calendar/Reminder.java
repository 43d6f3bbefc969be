/*
 * Holds one reminder record of an event: its minutes, a CalendarContract Reminders method constant
 * and its RecordState.
 */
package com.valnomex.android.timeline.calendar;

import android.provider.CalendarContract.Reminders;

public final class Reminder {
    Long id;
    long minutes;
    int method;
    RecordState state;

    /**
     * Both constructors start the record as NORMAL, so CalendarEvent.addReminder sets INSERTED
     * itself; id is null for a reminder not yet stored.
     */
    Reminder(Long id, long minutes, int method) {
        this.id = id;
        this.minutes = minutes;
        this.method = method;
        this.state = RecordState.NORMAL;
    }

    Reminder(Reminder copyOf) {
        this.id = copyOf.id;
        this.minutes = copyOf.minutes;
        this.method = copyOf.method;
        this.state = RecordState.NORMAL;
    }

    @Override
    public final String toString() {
        String methodName = "unknown";
        // Any method value other than the five listed prints as unknown.
        switch (this.method) {
        case Reminders.METHOD_DEFAULT:
            methodName = "METHOD_DEFAULT";
            break;
        case Reminders.METHOD_ALERT:
            methodName = "METHOD_ALERT";
            break;
        case Reminders.METHOD_EMAIL:
            methodName = "METHOD_EMAIL";
            break;
        case Reminders.METHOD_SMS:
            methodName = "METHOD_SMS";
            break;
        case Reminders.METHOD_ALARM:
            methodName = "METHOD_ALARM";
            break;
        }
        return String.format("<Reminder: (%s): id: %d, minutes: %d, method: %s>", this.state, this.id, this.minutes,
                methodName);
    }
}
