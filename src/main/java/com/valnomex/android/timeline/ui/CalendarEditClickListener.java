/*
 * Opens CalendarEditEventActivity preset to the day the timeline currently shows, passing that day
 * as milliseconds in an intent extra.
 */
package com.valnomex.android.timeline.ui;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.calendar.CalendarEditEventActivity;

final class CalendarEditClickListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    CalendarEditClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CalendarEditEventActivity.class);
        // The value is read from m_CurrentDay at click time, so changing days changes what the
        // editor receives.
        intent.putExtra("CalendarEditEventActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS", fragment.m_CurrentDay.toCalendar().getTimeInMillis());
        fragment.getActivity().startActivity(intent);
    }
}
