package com.valnomex.android.domains.calendar;

import android.view.View;

final class EditEventSubmitListener implements View.OnClickListener {
    final CalendarEditEventActivity activity;

    EditEventSubmitListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Submitting reloads the activity rather than saving the edit.
        activity.reload();
    }
}
