/*
 * Click handler for the alarm screen's snooze button. It broadcasts an alarm snooze intent for the
 * activity's event id, then records a snooze analytics event.
 */
package com.valnomex.android.timeline.notification;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.timeline.event.TimelineItem;

import org.valnomex.analytics.timeline.NotificationSnoozed;

final class SnoozeClickListener implements View.OnClickListener {
  final AlarmNotificationActivity activity;
  final NotificationScheduler helper;

  SnoozeClickListener(AlarmNotificationActivity activity, NotificationScheduler helper) {
    super();
    this.activity = activity;
    this.helper = helper;
  }

  @Override
  public final void onClick(View view) {
    final Intent snoozeIntent = NotificationScheduler.buildAlarmSnoozeIntent(
        activity.getEventId());
    activity.sendBroadcast(snoozeIntent);
    // Analytics are recorded only when the event loads and analytics are enabled, using the
    // event's time, id and type.
    final TimelineItem event = activity.getEvent();
    if (event != null && AnalyticsState.isEnabled()) {
      activity.trackEvent(new NotificationSnoozed(event.getTimeMillis(),
          event.getEventId(), event.getType()));
    }
  }
}
