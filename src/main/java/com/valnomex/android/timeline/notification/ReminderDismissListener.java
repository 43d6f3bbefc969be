/*
 * Click handler that turns a dismiss button press into a broadcast, so whichever receiver listens
 * for the dismiss action does the actual work.
 */
package com.valnomex.android.timeline.notification;

import android.view.View;

/**
 * Broadcasts a reminder dismiss for the event id returned by activity.getEventId().
 */
final class ReminderDismissListener implements View.OnClickListener {
    final ReminderNotificationActivity activity;
    final NotificationScheduler scheduler;

    ReminderDismissListener(ReminderNotificationActivity activity, NotificationScheduler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    public final void onClick(View view) {
        // The event id travels in the intent's data URI, where
        // NotificationScheduler.getEventIdFromIntent can read it back.
        this.activity.sendBroadcast(NotificationScheduler.buildReminderDismissIntent(this.activity.getEventId()));
    }
}
