package com.valnomex.android.domains.calendar;

import android.view.View;

final class ModifyEventSaveListener implements View.OnClickListener {
    final CalendarModifyEventActivity activity;

    ModifyEventSaveListener(CalendarModifyEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Saving calls the same editEvent path as the edit screen.
        activity.editEvent();
    }
}
