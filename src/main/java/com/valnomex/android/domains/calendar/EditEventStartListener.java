package com.valnomex.android.domains.calendar;

import com.valnomex.android.view.DatePickerListener;

import java.util.Calendar;

final class EditEventStartListener implements DatePickerListener {
    final CalendarEditEventActivity activity;

    EditEventStartListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Calendar cal) {
        // A picked value replaces the start time of day and keeps the start date and duration.
        activity.eventTimeController.setStart(cal);
    }
}
