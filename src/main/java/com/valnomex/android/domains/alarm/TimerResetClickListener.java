/*
 * Forwards a click to EditTimerActivity.resetTimer, which restores the initial duration, saves and
 * redraws.
 */
package com.valnomex.android.domains.alarm;

import android.view.View;

final class TimerResetClickListener implements View.OnClickListener {
    final EditTimerActivity activity;

    TimerResetClickListener(EditTimerActivity _activity) {
	activity = _activity;
    }

    @Override
    public final void onClick(View arg0) {
	activity.resetTimer();
    }
}
