package com.valnomex.android.domains.calendar;

import android.view.View;

final class CreateEventSubmitListener implements View.OnClickListener {
    final CalendarCreateEventActivity activity;

    CreateEventSubmitListener(CalendarCreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Submitting reloads the activity rather than saving anything directly.
        activity.reload();
    }
}
