/*
 * Broadcast receiver that finishes the timer notification activity on any broadcast it gets,
 * without checking an event id the way the reminder receiver does.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimerCloseReceiver extends BroadcastReceiver {
    final TimerNotificationActivity activity;

    TimerCloseReceiver(TimerNotificationActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
