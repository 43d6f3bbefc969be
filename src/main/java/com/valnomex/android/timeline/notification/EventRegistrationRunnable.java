/*
 * Turns one timeline item into an alarm-manager registration on the main thread, with the path
 * chosen by the item's concrete type. Reminders and timers get a trigger intent scheduled at their
 * trigger time, and alarms are handed to the scheduler's registerAlarm. Items that are finished or
 * have no time get their registrations cancelled instead. Items of any other type, and reminders
 * without an event or event id, are ignored.
 */
package com.valnomex.android.timeline.notification;

import android.app.PendingIntent;

import com.valnomex.android.domains.alarm.TimerModelObject;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimerItem;
import com.valnomex.android.utils.ThreadUtils;

import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

final class EventRegistrationRunnable implements Runnable {
    final NotificationScheduler scheduler;
    final TimelineItem item;

    EventRegistrationRunnable(NotificationScheduler scheduler, TimelineItem event) {
        this.scheduler = scheduler;
        this.item = event;
    }

    public final void run() {
        NotificationScheduler notificationScheduler;
        ThreadUtils.assertMainThread();
        if (this.item instanceof TimeReminderItem) {
            ReminderTimeTriggeredEvent reminderEvent = ((TimeReminderItem) this.item).getEvent();
            if (reminderEvent != null && reminderEvent.getEventId() != null) {
                // A reminder marked completed, or one with no trigger time, is cancelled rather
                // than scheduled. A null completed flag counts as not completed. For example,
                // completed=null with a trigger time set goes on to scheduling.
                if ((reminderEvent.getCompleted() != null && reminderEvent.getCompleted().booleanValue()) || reminderEvent.getTriggerTime() == null) {
                    notificationScheduler = this.scheduler;
                    notificationScheduler.cancelRegistrations(reminderEvent.getEventId());
                    return;
                }
                // FLAG_UPDATE_CURRENT reuses the existing pending intent for this event id, so
                // scheduling again replaces the earlier alarm instead of adding a second one.
                PendingIntent intent = this.scheduler.getReminderTriggerIntent(reminderEvent.getEventId(), PendingIntent.FLAG_UPDATE_CURRENT);
                notificationScheduler = this.scheduler;
                notificationScheduler.scheduleTimeNotification(reminderEvent.getTriggerTime(), reminderEvent.getEventId(), reminderEvent.getReminderMessage(), intent);
            }
        } else if (this.item instanceof AlarmItem) {
            notificationScheduler = this.scheduler;
            notificationScheduler.registerAlarm(((AlarmItem) this.item).getAlarm());
        } else if (this.item instanceof TimerItem) {
            // All timers share the fixed id TimerItem.TIMER_EVENT_ID, so at most one timer alarm
            // is registered at a time. A null timer object does nothing.
            TimerModelObject timer = ((TimerItem) this.item).getTimer();
            if (timer != null) {
                Long triggerTime = timer.getTriggerTime();
                if (triggerTime != null) {
                    PendingIntent intent2 = this.scheduler.getTimerTriggerIntent(TimerItem.TIMER_EVENT_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationScheduler = this.scheduler;
                    notificationScheduler.scheduleTimeNotification(triggerTime, TimerItem.TIMER_EVENT_ID, "timer for " + triggerTime, intent2);
                    return;
                }
                // A timer that exists but has no trigger time has all its registrations cleared.
                notificationScheduler = this.scheduler;
                notificationScheduler.cancelRegistrations(TimerItem.TIMER_EVENT_ID);
            }
        }
    }
}
