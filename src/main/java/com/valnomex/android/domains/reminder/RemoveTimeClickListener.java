/*
 * Forwards a click to the editor's removeTime(), which clears the draft's trigger time and shows
 * switcher child 0.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

final class RemoveTimeClickListener implements View.OnClickListener {
    final ReminderEditActivity activity;

    RemoveTimeClickListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        activity.removeTime();
    }
}
