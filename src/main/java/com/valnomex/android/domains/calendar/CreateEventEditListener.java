package com.valnomex.android.domains.calendar;

import android.view.View;

final class CreateEventEditListener implements View.OnClickListener {
    final CalendarCreateEventActivity activity;

    CreateEventEditListener(CalendarCreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Submitting opens the editor rather than saving anything directly.
        activity.openEditor();
    }
}
