package com.valnomex.android.domains.calendar;

import com.valnomex.android.view.DatePickerListener;

import java.util.Calendar;

final class EditEventEndListener implements DatePickerListener {

    final CalendarEditEventActivity activity;

    EditEventEndListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Calendar cal) {
        // A picked end time either shortens the event or moves it; see moveEventTo.
        activity.eventTimeController.moveEventTo(cal);
    }
}
