package com.valnomex.android.domains.calendar;

import android.view.View;

final class EditEventDeleteListener implements View.OnClickListener {
    final CalendarEditEventActivity activity;

    /**
     * The activity is held until the delete button drops this listener.
     */
    EditEventDeleteListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Removes the event; this listener is set on the delete button.
        activity.removeEvent();
    }
}
