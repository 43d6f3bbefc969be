/*
 * Holds an editable reminder (id, message, trigger instant and completion) and converts it to a
 * ReminderTimeTriggeredEvent. The no-argument constructor gives a fresh TIME_REMINDER id and a
 * trigger one hour ahead. The ReminderByTimeOutput constructor chains to it and then moves the
 * trigger to the next future occurrence. The event constructor copies an existing event and keeps
 * its id, and toTriggeredEvent writes the same fields back.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.timeline.sync.EventIdGenerator;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.valnomex.service.reminders.ReminderByTimeOutput;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

final class ReminderEntry {
    public ReminderEntry() {
        // A new id is generated per entry; the event-copy constructor does not call this(), so it
        // keeps the source event's id instead.
        eventId = EventIdGenerator.generateId(TimelineEventCategory.TIME_REMINDER);
        // 3600000 ms is one hour.
        triggerTime = DateTime.now().plusMillis(3600000);
    }

    public ReminderEntry(ReminderByTimeOutput reminder) {
        // Chained only to get a new id; the trigger time it sets is replaced below.
        this();

        message = reminder.getMessage();

        LocalDate d;
        // A date in the past is clamped to today, and a missing date also means today.
        if (reminder.getDate() != null) {
            d = new LocalDate(reminder.getDate());
            if (d.isBefore(LocalDate.now())) {
                d = LocalDate.now();
            }
        } else {
            d = LocalDate.now();
        }

        LocalTime t;
        // Without a time, one hour from now is used; for example, 16:20 gives 17:20.
        if (reminder.getTime() != null) {
            t = new LocalTime(reminder.getTime());
        } else {
            t = LocalTime.now().plusHours(1);
        }

        // Example: at 23:30 with no time given, t wraps to 00:30, so the combined instant is 00:30
        // today, which is in the past and becomes 00:30 tomorrow below.
        triggerTime = d.toDateTime(t);
        // If the combined instant fails this check, it is replaced by the adjusted value from
        // plusDays(1).
        if (triggerTime.isBeforeNow()) {
            triggerTime = triggerTime.plusDays(1);
        }
    }

    public ReminderEntry(ReminderTimeTriggeredEvent source) {
        eventId = source.getEventId();
        message = source.getReminderMessage();

        // A missing trigger time leaves triggerTime null, and toTriggeredEvent then writes null
        // back.
        if (source.getTriggerTime() != null) {
            triggerTime = new DateTime(source.getTriggerTime().longValue());
        }

        // A null flag becomes false, so the entry always holds a definite completion state.
        if (source.getCompleted() != null) {
            completed = source.getCompleted();
        } else {
            completed = false;
        }
    }

    public final ReminderTimeTriggeredEvent toTriggeredEvent() {
        ReminderTimeTriggeredEvent event = new ReminderTimeTriggeredEvent();
        event.setEventId(eventId);
        event.setReminderMessage(message);
        if (triggerTime != null) {
            event.setTriggerTime(triggerTime.getMillis());
        } else {
            event.setTriggerTime(null);
        }
        event.setCompleted(completed);
        return event;
    }

    private String eventId;
    String message;
    DateTime triggerTime;
    private boolean completed;
}
