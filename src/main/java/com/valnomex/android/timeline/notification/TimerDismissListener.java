/*
 * Click handler that broadcasts the timer dismiss intent, which carries no event id. Whatever
 * receiver listens for that action does the handling, not this class.
 */
package com.valnomex.android.timeline.notification;

import android.view.View;

final class TimerDismissListener implements View.OnClickListener {
    final TimerNotificationActivity activity;
    final NotificationScheduler scheduler;

    TimerDismissListener(TimerNotificationActivity activity, NotificationScheduler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    public final void onClick(View view) {
        this.activity.sendBroadcast(NotificationScheduler.buildTimerDismissIntent());
    }
}
