package com.valnomex.android.domains.calendar;

import android.view.View;

final class ModifyEventCancelListener implements View.OnClickListener {
    final CalendarModifyEventActivity activity;

    ModifyEventCancelListener(CalendarModifyEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cancelling leaves the modification to the activity's cancel().
        activity.cancel();
    }
}
