/*
 * Builds the broadcast intents for reminders, alarms and timers, and schedules or cancels them
 * with the system alarm manager. Each intent is keyed by an action string plus a data URI carrying
 * the event id, so rebuilding it later for the same id finds the same PendingIntent. One
 * process-wide instance holds the application context and a main-looper handler. registerItem and
 * cancelRegistrations wrap their work in a runnable and run it on the main thread. The static
 * build methods give the plain intents that activities broadcast for snooze and dismiss.
 */
package com.valnomex.android.timeline.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.utils.ThreadUtils;

import java.util.Date;

public class NotificationScheduler {
    static final String TAG = NotificationScheduler.class.getSimpleName();
    /**
     * This is a lazily created singleton; see getInstance.
     */
    private static NotificationScheduler sInstance;
    private Handler mHandler;
    /**
     * Application context, left package-visible so the runnables in this package can reach it.
     */
    Context mContext;

    private NotificationScheduler(Context context) {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mContext = context;
    }

    /**
     * Stores the application context rather than the one passed in, so passing an activity does
     * not keep that activity alive. Calls after the first ignore their context argument.
     */
    public static synchronized NotificationScheduler getInstance(Context context) {
        synchronized (NotificationScheduler.class) {
            if (sInstance == null) {
                sInstance = new NotificationScheduler(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    /**
     * A null id is replaced by an empty scheme-specific part so the URI can still be built. This
     * is how the timer dismiss intent, built with null, ends up carrying no id.
     */
    private static Intent buildEventIntent(String action, String eventId) {
        if (eventId == null) {
            eventId = "";
        }
        return new Intent(action, Uri.fromParts("eventId", eventId, null));
    }

    /**
     * Reads the id back from the scheme-specific part of the data URI that buildEventIntent wrote.
     * A missing intent, missing data or empty id gives null, which ReminderCloseReceiver treats as
     * applying to any event.
     */
    static String getEventIdFromIntent(Intent intent) {
        if (!(intent == null || intent.getData() == null)) {
            String eventId = intent.getData().getSchemeSpecificPart();
            if (!StringUtils.anyEmpty(new String[]{eventId})) {
                return eventId;
            }
        }
        return null;
    }

    /**
     * All getters use request code 0 and differ only by action and event id. The flags decide
     * whether an existing PendingIntent is only looked up (FLAG_NO_CREATE, which may return null)
     * or created or updated (FLAG_UPDATE_CURRENT).
     */
    final PendingIntent getReminderTriggerIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.TIME_REMINDER_NOTIFICATION_ACTION", eventId), flags);
    }

    public static Intent buildReminderSnoozeIntent(String eventId) {
        return buildEventIntent("com.valnomex.android.REMINDER_SNOOZE_ACTION", eventId);
    }

    public final PendingIntent getReminderSnoozeIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.REMINDER_SNOOZE_ACTION", eventId), flags);
    }

    public static Intent buildReminderDismissIntent(String eventId) {
        return buildEventIntent("com.valnomex.android.REMINDER_DISMISS_ACTION", eventId);
    }

    public final PendingIntent getReminderDismissIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.REMINDER_DISMISS_ACTION", eventId), flags);
    }

    final PendingIntent getAlarmTriggerIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.ALARM_NOTIFICATION_ACTION", eventId), flags);
    }

    public static Intent buildAlarmSnoozeIntent(String eventId) {
        return buildEventIntent("com.valnomex.android.ALARM_SNOOZE_ACTION", eventId);
    }

    public final PendingIntent getAlarmSnoozeIntent(String eventId) {
        // An existing pending intent for this action and event
        // is reused and updated.
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.ALARM_SNOOZE_ACTION", eventId), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static Intent buildAlarmDismissIntent(String eventId) {
        return buildEventIntent("com.valnomex.android.ALARM_DISMISS_ACTION", eventId);
    }

    public final PendingIntent getAlarmDismissIntent(String eventId) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.ALARM_DISMISS_ACTION", eventId), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    final PendingIntent getTimerTriggerIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.TIMER_NOTIFICATION_ACTION", eventId), flags);
    }

    /**
     * Carries no event id, so this dismiss broadcast is not tied to any particular timer.
     */
    public static Intent buildTimerDismissIntent() {
        return buildEventIntent("com.valnomex.android.TIMER_DISMISS_ACTION", null);
    }

    public final PendingIntent getTimerDismissIntent(String eventId, int flags) {
        return PendingIntent.getBroadcast(this.mContext, 0, buildEventIntent("com.valnomex.android.TIMER_DISMISS_ACTION", eventId), flags);
    }

    /**
     * The system service is looked up on each call rather than cached.
     */
    final AlarmManager getAlarmManager() {
        return (AlarmManager) this.mContext.getSystemService("alarm");
    }

    /**
     * Cancels any alarm already set for this PendingIntent before scheduling, so a past or null
     * time leaves nothing registered. For example, a time one minute ahead sets the alarm, while a
     * time one minute ago leaves only the cancel in effect.
     */
    final void scheduleTimeNotification(Long time, String eventId, String message, PendingIntent intent) {
        AlarmManager alarmManager = getAlarmManager();
        alarmManager.cancel(intent);
        // Only times still in the future are scheduled.
        if (time != null && time > new Date().getTime()) {
            // Wall-clock time that wakes the device.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, intent);
        }
    }

    /**
     * Converts the alarm to an AlarmItem first, and a null item means nothing happens. An enabled
     * alarm is scheduled at its next ring time under the alarm trigger action. A disabled alarm
     * has every registration for its event id cancelled.
     */
    final void registerAlarm(AlarmModelObject alarm) {
        AlarmItem item = TimelineItemFactory.createAlarmItem(alarm);
        if (item != null) {
            if (item.getAlarm().isEnabled()) {
                Long realTriggerTime = item.getAlarm().getNextRingTime();
                PendingIntent intent = getAlarmTriggerIntent(alarm.getEventId(), PendingIntent.FLAG_UPDATE_CURRENT);
                scheduleTimeNotification(realTriggerTime, alarm.getEventId(), alarm.getMessage(), intent);
                return;
            }
            cancelRegistrations(item.getEventId());
        }
    }

    /**
     * Runs synchronously when already on the main thread, so callers there see the registration
     * done when this returns. From other threads, such as the database handler thread, the
     * runnable is posted and runs later.
     */
    public final void registerItem(TimelineItem item) {
        Runnable runnable = new EventRegistrationRunnable(this, item);
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            this.mHandler.post(runnable);
        }
    }

    /**
     * Follows the same thread rule as registerItem. A null id still reaches the runnable, which
     * then does nothing.
     */
    public final void cancelRegistrations(String eventId) {
        Runnable runnable = new CancelRegistrationRunnable(this, eventId);
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            this.mHandler.post(runnable);
        }
    }
}
