package com.valnomex.android.domains.alarm;

import android.view.View;

/**
 * Start button: runs and saves the timer through startTimer.
 */
final class TimerStartClickListener implements View.OnClickListener {
    final EditTimerActivity activity;

    TimerStartClickListener(EditTimerActivity _activity) {
	activity = _activity;
    }

    @Override
    public final void onClick(View arg0) {
	activity.startTimer();
    }
}
