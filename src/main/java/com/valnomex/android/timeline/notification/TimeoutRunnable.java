/*
 * Ends the one-second grace period of NotificationActivity, dismissing at once if the screen is
 * not resumed.
 */
package com.valnomex.android.timeline.notification;

final class TimeoutRunnable implements Runnable {
  final NotificationActivity activity;

  TimeoutRunnable(NotificationActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.timeoutPending = false;
    if (!activity.resumed) {
      activity.dismiss();
    }
  }
}
