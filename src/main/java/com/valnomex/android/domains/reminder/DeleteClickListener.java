/*
 * Sends a click on the editor's delete button to deleteReminder(), which removes the draft's
 * reminder from the calendar and may log analytics.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final ReminderEditActivity activity;

    DeleteClickListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        activity.deleteReminder();
    }
}
