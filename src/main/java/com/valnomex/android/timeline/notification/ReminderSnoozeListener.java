/*
 * Click handler for a reminder snooze button. It broadcasts the snooze intent for the activity's
 * event id and then, when analytics is on, records a snoozed event.
 */
package com.valnomex.android.timeline.notification;

import android.view.View;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.timeline.event.TimelineItem;

import org.valnomex.analytics.timeline.NotificationSnoozed;

final class ReminderSnoozeListener implements View.OnClickListener {
    final ReminderNotificationActivity activity;
    final NotificationScheduler scheduler;

    ReminderSnoozeListener(ReminderNotificationActivity activity, NotificationScheduler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    public final void onClick(View view) {
        this.activity.sendBroadcast(NotificationScheduler.buildReminderSnoozeIntent(this.activity.getEventId()));
        TimelineItem event = this.activity.getEvent();
        // Tracking is skipped when the activity has no event or analytics is disabled, but the
        // broadcast is sent either way. The record carries the item's time in milliseconds, its id
        // and its type.
        if (event != null && AnalyticsState.isEnabled()) {
            this.activity.trackEvent(new NotificationSnoozed(event.getTimeMillis(), event.getEventId(), event.getType()));
        }
    }
}
