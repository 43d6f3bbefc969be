/*
 * Closes the alarm screen when a snooze or dismiss broadcast arrives.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
  final AlarmNotificationActivity activity;

  FinishReceiver(AlarmNotificationActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
    // A null id closes the screen unconditionally. Otherwise the id must match the shown alarm, so
    // a broadcast for alarm B leaves alarm A's screen open.
    if (eventId == null || eventId.equals(activity.alarmEvent.getEventId())) {
      activity.finish();
    }
  }
}
