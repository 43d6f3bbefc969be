/*
 * Clears every pending broadcast that the scheduler may hold for one event id, and does so on the
 * main thread. It asks the scheduler to rebuild six intents for the id: reminder trigger, snooze
 * and dismiss, alarm trigger, and timer trigger and dismiss. It then cancels each one that exists.
 * The scheduler's cancelRegistrations creates this runnable and either runs it at once or posts it
 * to the main thread.
 */
package com.valnomex.android.timeline.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;

import com.valnomex.android.utils.ThreadUtils;

final class CancelRegistrationRunnable implements Runnable {
    final NotificationScheduler scheduler;
    final String eventId;

    CancelRegistrationRunnable(NotificationScheduler scheduler, String eventId) {
        this.scheduler = scheduler;
        this.eventId = eventId;
    }

    /**
     * This must run on the main thread, and a null event id makes the whole run do nothing. Each
     * lookup rebuilds the intent with the same action, the same event-id data URI and request code
     * 0 that were used when it was registered, so the system matches it to the existing
     * PendingIntent.
     */
    public final void run() {
        ThreadUtils.assertMainThread();
        if (this.eventId != null) {
            this.scheduler.mContext.getSystemService("location");
            AlarmManager am = this.scheduler.getAlarmManager();

            // Only existing pending intents are looked up here (no new ones are created).
            PendingIntent reminderIntent = this.scheduler.getReminderTriggerIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            // With FLAG_NO_CREATE, null means nothing was registered. Trigger intents
            // are also removed from AlarmManager, while snooze and dismiss intents are only
            // cancelled.
            if (reminderIntent != null) {
                am.cancel(reminderIntent);
                reminderIntent.cancel();
            }
            reminderIntent = this.scheduler.getReminderSnoozeIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            if (reminderIntent != null) {
                reminderIntent.cancel();
            }
            reminderIntent = this.scheduler.getReminderDismissIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            if (reminderIntent != null) {
                reminderIntent.cancel();
            }
            // Every getter receives the same event id, so one call clears any reminder, alarm or
            // timer intents that share that id.
            reminderIntent = this.scheduler.getAlarmTriggerIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            if (reminderIntent != null) {
                am.cancel(reminderIntent);
                reminderIntent.cancel();
            }
            reminderIntent = this.scheduler.getTimerTriggerIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            if (reminderIntent != null) {
                am.cancel(reminderIntent);
                reminderIntent.cancel();
            }
            reminderIntent = this.scheduler.getTimerDismissIntent(this.eventId, PendingIntent.FLAG_NO_CREATE);
            if (reminderIntent != null) {
                reminderIntent.cancel();
            }
        }
    }
}
