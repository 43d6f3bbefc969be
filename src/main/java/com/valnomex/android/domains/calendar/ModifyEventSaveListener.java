package com.valnomex.android.domains.calendar;

import android.view.View;

final class ModifyEventSaveListener implements View.OnClickListener {
    final CalendarEditEventActivity activity;

    ModifyEventSaveListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Saving calls the same submitEvent path as the edit screen.
        activity.submitEvent();
    }
}
