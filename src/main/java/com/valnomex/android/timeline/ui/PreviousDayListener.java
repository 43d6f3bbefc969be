/*
 * Moves the timeline back one day when clicked, rebuilding a DayDate from the Calendar fields
 * after the shift.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

import com.valnomex.android.timeline.DayDate;

import java.util.Calendar;

final class PreviousDayListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    PreviousDayListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = fragment.m_CurrentDay.toCalendar();
        // Subtracting from DAY_OF_MONTH rolls back the month and year, e.g. the first of a month
        // becomes the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        fragment.switchToDay(new DayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
