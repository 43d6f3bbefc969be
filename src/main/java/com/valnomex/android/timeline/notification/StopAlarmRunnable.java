/*
 * Runnable that wraps NotificationBroadcastReceiver.stopAlarm, so the call can be posted to a
 * handler and run later.
 */
package com.valnomex.android.timeline.notification;

final class StopAlarmRunnable implements Runnable {
    final ReminderNotificationActivity activity;

    StopAlarmRunnable(ReminderNotificationActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        NotificationBroadcastReceiver.stopAlarm();
    }
}
