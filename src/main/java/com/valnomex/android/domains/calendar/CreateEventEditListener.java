package com.valnomex.android.domains.calendar;

import android.view.View;

final class CreateEventEditListener implements View.OnClickListener {
    final CalendarCreateEventActivity activity;

    /**
     * The activity stays referenced for as long as the edit button holds this listener.
     */
    CreateEventEditListener(CalendarCreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hands the pending event to the editor rather than saving it.
        activity.openEditor();
    }
}
