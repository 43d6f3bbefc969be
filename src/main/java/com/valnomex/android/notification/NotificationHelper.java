/*
 * Posts and cancels the app's status bar notifications through one NotificationHelper that is
 * created lazily and holds the application context, on a high-importance channel made in the
 * constructor. Alarm, timer and reminder each have a fixed id; a null alarm or timer, or no
 * ringing reminders, cancels that id, and anything else goes through show(), which builds an
 * ongoing notification whose tap intent carries the event id. The music notification is only built
 * and returned for the caller to post, while the debug one is posted here under that same id.
 */
package com.valnomex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.valnomex.android.R;
import com.valnomex.android.debug.FeedbackActivity;
import com.valnomex.android.debug.GoodFeedbackReceiver;
import com.valnomex.android.domains.music.MusicActivity;
import com.valnomex.android.domains.music.MusicPlayer;
import com.valnomex.android.domains.reminder.RingingReminderStore;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimerItem;
import com.valnomex.android.timeline.notification.AlarmNotificationActivity;
import com.valnomex.android.timeline.notification.ReminderNotificationActivity;
import com.valnomex.android.timeline.notification.TimerNotificationActivity;

import java.util.List;

/**
 * The status bar notifications of ringing alarms, timers and reminders: one each, replaced when
 * it changes and cancelled when nothing rings any more. Tapping one opens its notification screen.
 */
public final class NotificationHelper {
    /**
     * Each id is both the notification id and the PendingIntent request code, so each kind keeps
     * its own pending intent.
     */
    static final int ALARM_NOTIFICATION_ID = 4;
    static final int TIMER_NOTIFICATION_ID = 2;
    static final int REMINDER_NOTIFICATION_ID = 3;
    /**
     * The music service's foreground notification (MusicCommandReceiver's id), which the
     * debugger's state notification shares; the alarm's is 4 so the two never replace each other.
     */
    static final int MUSIC_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "timeline";
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;

    private NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later, notifications on a channel that was never created are not shown.
        // Creating a channel id that already exists does not change its importance.
        this.manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to whichever activity or
            // service called first.
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A null alarm clears the alarm notification.
     */
    public final void showAlarmNotification(AlarmItem alarm) {
        if (alarm == null) {
            this.manager.cancel(ALARM_NOTIFICATION_ID);
            return;
        }
        show(ALARM_NOTIFICATION_ID, alarm.getAlarm().getMessage(), AlarmNotificationActivity.class, alarm.getEventId(), true);
    }

    public final void showTimerNotification(TimerItem timer) {
        if (timer == null) {
            this.manager.cancel(TIMER_NOTIFICATION_ID);
            return;
        }
        // A timer has no text of its own, so it shows only the app name as its title.
        show(TIMER_NOTIFICATION_ID, null, TimerNotificationActivity.class, timer.getEventId(), true);
    }

    /**
     * Lists the reminders that ring now; alert makes the notification sound as well.
     */
    public final void showReminderNotification(RingingReminderStore store, boolean alert) {
        List<TimeReminderItem> ringing = store.getRingingReminders();
        if (ringing.isEmpty()) {
            this.manager.cancel(REMINDER_NOTIFICATION_ID);
            return;
        }
        TimeReminderItem first = ringing.get(0);
        // With two or more reminders ringing, the event id is null, so the reminder screen gets no
        // single event. The text still shows the first reminder's message.
        show(REMINDER_NOTIFICATION_ID, first.getEvent().getReminderMessage(), ReminderNotificationActivity.class,
                ringing.size() == 1 ? first.getEventId() : null, alert);
    }

    /**
     * The playing song; tapping it opens the music screen.
     */
    public final Notification buildMusicNotification(MusicPlayer player) {
        Intent intent = new Intent(this.context, MusicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification is built but not posted here. The caller decides how to show it under
        // MUSIC_NOTIFICATION_ID.
        return new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_music)
                .setContentTitle(player.getSongName())
                .setContentText(player.getArtistName())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this.context, MUSIC_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    public final void cancelMusicNotification() {
        // The debug notification uses the same id, so this also removes a debug notification if
        // one was posted last.
        this.manager.cancel(MUSIC_NOTIFICATION_ID);
    }

    /**
     * The debugger's last request: tapping it opens the feedback screen, its action sends a good
     * verdict at once.
     */
    public final void showDebugNotification(String query, String state) {
        Intent intent = new Intent(this.context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is a broadcast, so it does not match the activity intent that has the same request
        // code, and both pending intents stay separate.
        PendingIntent good = PendingIntent.getBroadcast(this.context, MUSIC_NOTIFICATION_ID, new Intent(this.context, GoodFeedbackReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        this.manager.notify(MUSIC_NOTIFICATION_ID, new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(query)
                .setContentText(state)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this.context, MUSIC_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, this.context.getString(R.string.feedback_good), good)
                .build());
    }

    private void show(int id, String text, Class<?> activity, String eventId, boolean alert) {
        Intent intent = new Intent(this.context, activity);
        intent.putExtra("EXTRA_EVENT_ID", eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PendingIntent matching ignores extras, and FLAG_UPDATE_CURRENT writes the newest event
        // id into the existing intent for this id. Tapping an older notification of the same kind
        // therefore opens the latest event.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_calendar)
                .setContentTitle(this.context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(!alert)
                .setContentIntent(PendingIntent.getActivity(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // When alert is false, setOnlyAlertOnce(true) keeps a replaced notification silent. When
        // it is true, each post uses the default sound, vibration and lights.
        if (alert) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        this.manager.notify(id, builder.build());
    }
}
