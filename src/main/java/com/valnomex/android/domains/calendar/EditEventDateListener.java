/*
 * Forwards the chosen Calendar to the activity's eventTimeController.setDate, which keeps the
 * event's start time, moves it to that day and refreshes the fields.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

final class EditEventDateListener implements CalendarCallback {
    final CalendarEditEventActivity activity;

    EditEventDateListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(Calendar cal) {
        activity.eventTimeController.setDate(cal);
    }
}
