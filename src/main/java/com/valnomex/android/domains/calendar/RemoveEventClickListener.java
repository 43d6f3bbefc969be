/*
 * Click listener calling removeEvent on the held CalendarEditEventActivity, the same call
 * EditEventDeleteListener makes.
 */
package com.valnomex.android.domains.calendar;

import android.view.View;

final class RemoveEventClickListener implements View.OnClickListener {

    final CalendarEditEventActivity activity;

    RemoveEventClickListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.removeEvent();
    }
}
