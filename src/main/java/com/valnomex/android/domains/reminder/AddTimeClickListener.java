/*
 * Forwards a click to the editor's addTime(), which gives the draft a trigger time one hour ahead
 * and shows the time fields.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

final class AddTimeClickListener implements View.OnClickListener {
    final ReminderEditActivity activity;

    AddTimeClickListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        activity.addTime();
    }
}
