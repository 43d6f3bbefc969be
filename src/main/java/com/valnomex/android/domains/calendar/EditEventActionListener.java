/*
 * Click listener bound to one CalendarEditEventActivity; ModifyEventSaveListener calls the same
 * submitEvent method.
 */
package com.valnomex.android.domains.calendar;

import android.view.View;

/**
 * Saves the edited event when clicked.
 */
final class EditEventActionListener implements View.OnClickListener {

    final CalendarEditEventActivity activity;

    EditEventActionListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitEvent();
    }
}
