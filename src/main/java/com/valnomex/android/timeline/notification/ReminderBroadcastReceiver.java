/*
 * Handles reminder firing, snooze and dismiss broadcasts, chosen by intent action. Firing cancels
 * the reminder's registrations, starts the shared tone, marks the reminder as ringing in
 * RingingReminderStore and shows the reminder notification from that store. Snooze moves the
 * stored reminder's trigger time ten minutes ahead and saves it through SyncManager. Dismiss
 * clears the ringing flag and the registrations for one reminder, or for all ringing ones. Every
 * branch that refreshes the notification first updates the store it is passed.
 */
package com.valnomex.android.timeline.notification;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.reminder.RingingReminderStore;
import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.SyncManager;

import java.util.Collections;

import org.joda.time.DateTime;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public class ReminderBroadcastReceiver extends NotificationBroadcastReceiver {
    private static final String TAG = ReminderBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.valnomex.android.TIME_REMINDER_NOTIFICATION_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (eventId != null) {
                NotificationScheduler.getInstance(context).cancelRegistrations(eventId);

                startAlarm(context);

                final RingingReminderStore ringingStore = new RingingReminderStore(context);
                ringingStore.setRinging(eventId, true);
                // The true flag is passed only on this firing path; snooze and dismiss pass false.
                NotificationHelper.getInstance(context).showReminderNotification(ringingStore, true);
            }
        } else if ("com.valnomex.android.REMINDER_SNOOZE_ACTION".equals(intent.getAction())) {
            final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
            if (null != eventId) {
                final RingingReminderStore ringingStore = new RingingReminderStore(context);
                final NotificationHelper helper =
                        NotificationHelper.getInstance(context);
                final String reminderJson =
                        TimelineDatabase.getInstance(context).getJsonObject(eventId);
                if (reminderJson != null) {
                    // Cast without a type check: the record under this id is expected to be a time
                    // reminder.
                    final TimeReminderItem reminder =
                            (TimeReminderItem) TimelineItemFactory.deserialize(reminderJson);
                    final ReminderTimeTriggeredEvent reminderEvent = reminder.getEvent();
                    // The new trigger time is now plus ten minutes in epoch milliseconds; for
                    // example, snoozing at 09:00 sets 09:10.
                    reminderEvent.setTriggerTime(Long.valueOf(DateTime.now().plusMinutes(10).getMillis()));
                    // Bound, used for one save and unbound again within this call.
                    final SyncManager sync = SyncManager.create(context.getApplicationContext());
                    sync.bind();
                    final TimeReminderItem repeatedReminder =
                            TimelineItemFactory.createReminderItem(reminderEvent);
                    sync.saveEvents(Collections.<TimelineItem>singleton(repeatedReminder), null);
                    sync.unbind();
                    // The ringing flag is cleared only when the stored reminder was found. With no
                    // record, the store is unchanged and no notification is refreshed.
                    ringingStore.setRinging(eventId, false);
                    helper.showReminderNotification(ringingStore, false);
                }
            }
        } else if ("com.valnomex.android.REMINDER_DISMISS_ACTION".equals(intent.getAction())) {
            handleDismiss(context, intent);
        }
    }

    /**
     * Clears ringing state and scheduled registrations, then refreshes the notification once after
     * all dismissals.
     */
    private static void handleDismiss(Context context, Intent intent) {
        final RingingReminderStore ringingStore = new RingingReminderStore(context);
        final NotificationScheduler helper = NotificationScheduler.getInstance(context);

        final String eventId = NotificationScheduler.getEventIdFromIntent(intent);
        if (null == eventId) {
            // No event id: dismiss every ringing reminder
            for (final TimeReminderItem reminder : ringingStore.getRingingReminders()) {
                dismissEvent(reminder.getEventId(), ringingStore, helper);
            }
        } else {
            dismissEvent(eventId, ringingStore, helper);
        }
        NotificationHelper.getInstance(context).showReminderNotification(ringingStore, false);
    }

    /**
     * Shared by both dismiss paths, so single and bulk dismissals clear the same state.
     */
    private static void dismissEvent(String eventId, RingingReminderStore ringingStore, NotificationScheduler helper) {
        ringingStore.setRinging(eventId, false);
        helper.cancelRegistrations(eventId);
    }
}
