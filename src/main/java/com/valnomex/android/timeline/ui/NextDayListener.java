/*
 * Moves the timeline forward one day when clicked, rebuilding a DayDate from the Calendar fields
 * after the shift.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

import com.valnomex.android.timeline.DayDate;

import java.util.Calendar;

final class NextDayListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    NextDayListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = fragment.m_CurrentDay.toCalendar();
        // Adding to DAY_OF_MONTH carries over month and year, e.g. the last day of a year becomes
        // the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        fragment.switchToDay(new DayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
