package com.valnomex.android.domains.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.alarm.AlarmJobsTest;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.notification.NotificationBroadcastReceiver;
import com.valnomex.android.timeline.notification.NotificationScheduler;
import com.valnomex.android.timeline.notification.ReminderBroadcastReceiver;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import standin.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    /** Typed "remind me to call mom at 5 pm": the stand-in answers, saved from its screen it is stored, scheduled at the next 5 pm, and it notifies. */
    @Test
    public void aTypedReminderIsStoredAndNotifiesAtItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
        TimelineSyncerTest.reset(NotificationScheduler.class, "sInstance");
        TimelineService timeline = AlarmJobsTest.bindTimeline(app);
        DateTime five = new LocalDate().toDateTime(new LocalTime(17, 0));
        long expected = (five.isAfterNow() ? five : five.plusDays(1)).getMillis();
        PlatformServer platform = new PlatformServer().start(0);
        Intent started = AlarmJobsTest.typed(app, platform, "remind me to call mom at 5 pm");
        platform.stop();
        assertEquals(ReminderCreateActivity.class.getName(), started.getComponent().getClassName());
        ReminderCreateActivity screen = Robolectric.buildActivity(ReminderCreateActivity.class, started).setup().get();
        screen.addButton.performClick();
        AlarmJobsTest.idleAll();

        List<TimeReminderItem> stored = CalendarEventHelper.findItemsInRange(app, null, null);
        assertEquals(1, stored.size());
        assertEquals("call mom", stored.get(0).getEvent().getReminderMessage());
        ScheduledAlarm scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(expected, scheduled.triggerAtTime);

        new ReminderBroadcastReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        timeline.onDestroy();
        NotificationBroadcastReceiver.stopAlarm();
    }
}
