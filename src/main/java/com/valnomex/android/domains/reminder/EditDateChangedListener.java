/*
 * Applies a date picked in the editor to the draft's trigger time while keeping its time of day,
 * then calls reload() to refresh the date and time fields.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;

final class EditDateChangedListener implements CalendarCallback {
    final ReminderEditActivity activity;

    EditDateChangedListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(final Calendar dateTime){
        DateTime temp = activity.draft.triggerTime;
        // With no trigger time yet, the time is one hour from now; LocalTime wraps at midnight, so
        // at 23:30 the picked date gets 00:30 of that same day.
        LocalTime localTime = temp != null ? temp.toLocalTime() : LocalTime.now().plusHours(1);
        activity.draft.triggerTime = org.joda.time.LocalDate.fromCalendarFields(dateTime).toDateTime(localTime);
        activity.reload();
    }
}
