package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Passes the edit click on to the create-alarm activity, which opens the editor.
 */
final class CreateAlarmEditListener implements View.OnClickListener {
    final CreateAlarmActivity activity;

    /**
     * The activity is strongly referenced for as long as the view keeps this listener.
     */
    CreateAlarmEditListener(CreateAlarmActivity _activity) {
	activity = _activity;
    }

    @Override
    public final void onClick(View v) {
	activity.openEditor();
    }
}
