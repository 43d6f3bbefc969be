/*
 * Forwards a click to EditTimerActivity.togglePause, which pauses a running timer or resumes a
 * paused one.
 */
package com.valnomex.android.domains.alarm;

import android.view.View;

final class TimerPauseClickListener implements View.OnClickListener {
    final EditTimerActivity activity;

    TimerPauseClickListener(EditTimerActivity _activity) {
	activity = _activity;
    }

    @Override
    public final void onClick(View arg0) {
	activity.togglePause();
    }
}
