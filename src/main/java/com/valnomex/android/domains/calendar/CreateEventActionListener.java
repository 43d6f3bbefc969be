package com.valnomex.android.domains.calendar;

import android.view.View;

/**
 * Creates the event when clicked.
 */
final class CreateEventActionListener implements View.OnClickListener {

    final CalendarCreateEventActivity activity;

    CreateEventActionListener(CalendarCreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicking adds the previewed event to the calendar.
        activity.addEvent();
    }
}
