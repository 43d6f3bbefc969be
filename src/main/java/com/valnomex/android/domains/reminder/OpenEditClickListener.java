/*
 * Routes the Edit button of the reminder creation overlay to openEditor(), which hands the request
 * to the editor and closes the overlay.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

final class OpenEditClickListener implements View.OnClickListener {
    final ReminderCreateActivity activity;

    OpenEditClickListener(final ReminderCreateActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        activity.openEditor();
    }
}
