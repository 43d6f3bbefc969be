/*
 * Click listener bound to one CalendarEditEventActivity; a click ends the activity without calling
 * submitEvent.
 */
package com.valnomex.android.domains.calendar;

import android.view.View;

final class ModifyEventCancelListener implements View.OnClickListener {
    final CalendarEditEventActivity activity;

    ModifyEventCancelListener(CalendarEditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cancelling closes the editor without saving.
        activity.finish();
    }
}
