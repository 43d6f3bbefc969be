/*
 * Closes the location reminder overlay when its cancel button is clicked, by calling finish() on
 * the stored activity without saving anything.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ReminderByLocationCreateActivity activity;

    CancelClickListener(final ReminderByLocationCreateActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){

        activity.finish();
    }
}
