/*
 * Handles the three alarm broadcasts, told apart by intent action: an alarm firing, a snooze and a
 * dismiss. Each branch reads the event id from the intent and does nothing when it is null. Firing
 * cancels the event's registrations, starts the shared tone from the base class, shows the alarm
 * notification, and re-saves and re-registers the stored alarm with its snooze cleared. Snooze
 * stores a new snooze time through SyncManager. Dismiss only cancels registrations and updates the
 * notification.
 */
package com.valnomex.android.timeline.notification;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.SyncManager;

import java.util.Collections;

import org.joda.time.DateTime;

public class AlarmBroadcastReceiver extends NotificationBroadcastReceiver {
    private static final String TAG = AlarmBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.valnomex.android.ALARM_NOTIFICATION_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (eventId != null) {
                // Cancelling first clears the registrations that produced this broadcast; the
                // registerAlarm call at the end of the branch then schedules the alarm again from
                // its saved state.
                NotificationScheduler.getInstance(context).cancelRegistrations(eventId);

                // Start alarm tone
                startAlarm(context);

                // The stored JSON is the source of the alarm's details; if it is missing or does
                // not deserialize to an AlarmItem, nothing is shown, saved or registered.
                final String alarmJson = TimelineDatabase.getInstance(context).getJsonObject(eventId);
                if (alarmJson != null) {
                    final TimelineItem timelineItem = TimelineItemFactory.deserialize(alarmJson);
                    if (timelineItem != null && timelineItem instanceof AlarmItem) {
                        NotificationHelper.getInstance(context).showAlarmNotification((AlarmItem) timelineItem);
                        final AlarmModelObject alarm = ((AlarmItem) timelineItem).getAlarm();
                        // Clearing the snooze time before saving and re-registering means neither
                        // the saved record nor the new registration carries a snooze time.
                        alarm.setSnoozed(null);
                        TimelineDatabase.getInstance(context).saveRecord(TimelineItemFactory.createAlarmItem(alarm).toCard());
                        NotificationScheduler.getInstance(context).registerAlarm(alarm);
                    }
                }
            }
        } else if ("com.valnomex.android.ALARM_SNOOZE_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (eventId != null) {
                final String timerJson = TimelineDatabase.getInstance(context).getJsonObject(eventId);
                if (timerJson != null) {
                    // Cast without an instanceof check: this branch expects the record stored
                    // under this id to be an alarm.
                    final AlarmModelObject alarm = ((AlarmItem) TimelineItemFactory.deserialize(timerJson)).getAlarm();
                    // The snooze time is ten minutes from now in epoch milliseconds; for example,
                    // snoozing at 07:00 stores 07:10.
                    alarm.setSnoozed(DateTime.now().plusMinutes(10).getMillis());
                    // The SyncManager is built on the application context, bound, used for a
                    // single save of the rebuilt alarm item and unbound again within this call.
                    final SyncManager sync = SyncManager.create(context.getApplicationContext());
                    sync.bind();
                    final AlarmItem repeatedAlarm = TimelineItemFactory.createAlarmItem(alarm);
                    sync.saveEvents(Collections.<TimelineItem>singleton(repeatedAlarm), null);
                    sync.unbind();
                }
                // Runs whether or not the record was found, passing no alarm item.
                NotificationHelper.getInstance(context).showAlarmNotification((AlarmItem) null);
            }
        } else if ("com.valnomex.android.ALARM_DISMISS_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (eventId != null) {
                // Unlike the firing branch, dismiss does not register the alarm again.
                NotificationScheduler.getInstance(context).cancelRegistrations(eventId);
                NotificationHelper.getInstance(context).showAlarmNotification((AlarmItem) null);
            }
        }
    }
}
