/*
 * Finishes the cancel-alarm activity when run, skipping the call if the activity is already
 * finishing.
 */
package com.valnomex.android.domains.alarm;

final class CancelAlarmFinishRunnable implements Runnable {
    final CancelAlarmActivity activity;

    CancelAlarmFinishRunnable(CancelAlarmActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
