/*
 * Click handler for the alarm screen's dismiss button. It broadcasts an alarm dismiss intent built
 * from the activity's event id, which FinishReceiver can pick up to close the screen.
 */
package com.valnomex.android.timeline.notification;

import android.content.Intent;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final AlarmNotificationActivity activity;
  final NotificationScheduler helper;

  DismissClickListener(AlarmNotificationActivity activity, NotificationScheduler helper) {
    super();
    this.activity = activity;
    this.helper = helper;
  }

  @Override
  public final void onClick(View view) {
    final Intent dismissIntent = NotificationScheduler.buildAlarmDismissIntent(
        activity.getEventId());
    activity.sendBroadcast(dismissIntent);
  }
}
