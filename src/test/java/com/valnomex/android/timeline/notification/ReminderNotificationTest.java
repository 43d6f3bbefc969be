/*
 * Drives one reminder through the notification path under Robolectric. The item is stored and
 * registered with NotificationScheduler, and the AlarmManager alarm it sets is fired by hand. The
 * resulting broadcast reaches ReminderBroadcastReceiver, whose notification is then checked and
 * dismissed. Setup clears the database and scheduler singletons and registers the receiver before
 * the test runs.
 */
package com.valnomex.android.timeline.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.os.Looper;

import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

/** A reminder's notification: scheduled for its time, shown when the time comes, gone on dismiss. */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void alarmToneAndReceiver() throws Exception {
        // Both singletons are cleared so the scheduler and database are built again on this test's
        // application instead of being left over from an earlier test.
        TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
        TimelineSyncerTest.reset(NotificationScheduler.class, "sInstance");
        // Robolectric's media player only accepts data sources that have been given media info, so
        // the default alarm tone is registered here before anything tries to play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo());
        // As the manifest declares it; Robolectric's manifest receivers match actions only, not the eventId data.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valnomex.android.TIME_REMINDER_NOTIFICATION_ACTION");
        filter.addAction("com.valnomex.android.REMINDER_DISMISS_ACTION");
        filter.addDataScheme("eventId");
        app.registerReceiver(new ReminderBroadcastReceiver(), filter);
    }

    @Test
    public void aReminderRingsAtItsTimeAndIsDismissed() throws Exception {
        // One minute ahead keeps the alarm in the future, and the assertion below expects the
        // scheduled trigger time to equal this value exactly.
        long at = System.currentTimeMillis() + 60000L;
        TimeReminderItem item = TimelineItemFactory.createReminderItem(new ReminderTimeTriggeredEvent()
                .setEventId("f0-call").setReminderMessage("call mom").setTriggerTime(at));
        TimelineDatabase.getInstance(app).saveRecord(item.toCard());
        NotificationScheduler.getInstance(app).registerItem(item);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(at, alarm.triggerAtTime);
        // Sending the PendingIntent only queues the broadcast; idling the main looper delivers it,
        // so the notification exists before it is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 assumes the reminder's notification is the only one posted.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("call mom", shadowOf(shown).getContentText());

        // The dismiss intent for the same event id reaches the receiver registered in setup.
        // Idling again lets it cancel the notification before the count is checked.
        app.sendBroadcast(NotificationScheduler.buildReminderDismissIntent("f0-call"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        NotificationBroadcastReceiver.stopAlarm();
    }
}
