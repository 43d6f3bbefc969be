/*
 * Handles timer firing and timer dismiss broadcasts. Firing cancels the registrations for the
 * intent's event id, starts the shared tone and shows the timer notification. Dismiss needs no
 * event id and passes no timer item.
 */
package com.valnomex.android.timeline.notification;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.event.TimerItem;
import com.valnomex.android.timeline.storage.TimelineDatabase;

public class TimerBroadcastReceiver extends NotificationBroadcastReceiver {
    private static final String TAG = TimerBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.valnomex.android.TIMER_NOTIFICATION_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (eventId != null) {
                NotificationScheduler.getInstance(context).cancelRegistrations(eventId);

                startAlarm(context); // Start alarm tone

                // The timer is looked up under the fixed TimerItem.TIMER_EVENT_ID rather than the
                // id from the intent, so one stored timer record serves every firing.
                final String timerJson = TimelineDatabase.getInstance(context).getJsonObject(TimerItem.TIMER_EVENT_ID);
                final TimelineItem timerItem = TimelineItemFactory.deserialize(timerJson);
                NotificationHelper.getInstance(context).showTimerNotification((TimerItem) timerItem);
            }
        } else if ("com.valnomex.android.TIMER_DISMISS_ACTION".equals(intent.getAction())) {
            NotificationHelper.getInstance(context).showTimerNotification((TimerItem) null);
        }
    }
}
