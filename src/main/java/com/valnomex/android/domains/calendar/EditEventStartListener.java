/*
 * Forwards the chosen Calendar to eventTimeController.setStart, which keeps the event's day, takes
 * only the picked time of day and leaves the duration unchanged.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

final class EditEventStartListener implements CalendarCallback {
    final CalendarEditEventActivity activity;

    EditEventStartListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(Calendar cal) {
        activity.eventTimeController.setStart(cal);
    }
}
