/*
 * Forwards a click to CancelAlarmActivity.scheduleDelayedTask on the activity it was built with.
 */
package com.valnomex.android.domains.alarm;

import android.view.View;

final class CancelAlarmClickListener implements View.OnClickListener {
    final CancelAlarmActivity activity;

    CancelAlarmClickListener(CancelAlarmActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        activity.scheduleDelayedTask();
    }
}
