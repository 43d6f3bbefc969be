package com.valnomex.android.timeline.notification;

/**
 * Stops the currently sounding alarm; the activity reference is not used.
 */
final class ReceiverResetRunnable implements Runnable {
    final ReminderNotificationActivity activity;

    ReceiverResetRunnable(ReminderNotificationActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        NotificationBroadcastReceiver.stopAlarm();
    }
}
