/*
 * Closes a reminder notification activity when a matching broadcast arrives. An intent with no
 * event id closes it whatever the activity shows, and an intent with an id closes it only when
 * that id equals the activity's own.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReminderCloseReceiver extends BroadcastReceiver {
    final ReminderNotificationActivity activity;

    ReminderCloseReceiver(ReminderNotificationActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        String eventId = NotificationScheduler.getEventIdFromIntent(intent);
        if (eventId == null || eventId.equals(this.activity.getEventId())) {
            this.activity.finish();
        }
    }
}
