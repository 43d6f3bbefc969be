/*
 * Opens ReminderEditActivity preset to the timeline's current day, passing m_CurrentDay's Calendar
 * time in milliseconds under a string extra key.
 */
package com.valnomex.android.timeline.ui;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.reminder.ReminderEditActivity;

final class ReminderEditClickListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    ReminderEditClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ReminderEditActivity.class);
        // The date is taken at click time, so after switching days the editor receives the newly
        // shown day.
        intent.putExtra("ReminderEditActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS", fragment.m_CurrentDay.toCalendar().getTimeInMillis());
        fragment.getActivity().startActivity(intent);
    }
}
