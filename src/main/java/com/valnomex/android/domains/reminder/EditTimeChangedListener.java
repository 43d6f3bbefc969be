/*
 * Applies a time picked in the editor to the draft's trigger time while keeping its date, then
 * calls reload() to refresh the fields.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;

final class EditTimeChangedListener implements CalendarCallback {
    final ReminderEditActivity activity;

    EditTimeChangedListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(Calendar dateTime) {
        DateTime temp = activity.draft.triggerTime;
        // With no trigger time yet, today's date is used, so picking 18:00 yields today at 18:00
        // even if that moment has already passed.
        org.joda.time.LocalDate dateTime1 = temp != null ? temp.toLocalDate() : org.joda.time.LocalDate.now();
        activity.draft.triggerTime = dateTime1.toDateTime(LocalTime.fromCalendarFields(dateTime));
        activity.reload();
    }
}
