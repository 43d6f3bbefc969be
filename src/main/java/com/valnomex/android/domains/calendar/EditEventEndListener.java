package com.valnomex.android.domains.calendar;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

final class EditEventEndListener implements CalendarCallback {

    final CalendarEditEventActivity activity;

    EditEventEndListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(Calendar cal) {
        // A picked end time either shortens the event or moves it; see setEnd.
        activity.eventTimeController.setEnd(cal);
    }
}
