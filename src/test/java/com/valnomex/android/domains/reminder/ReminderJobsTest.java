/*
 * Follows a typed reminder from its create screen into local storage, up to the StandInHome
 * platform's timeline, onto the alarm schedule and out as a notification. It then checks deleting
 * a reminder from its edit screen and the order reminders are sorted in. The first test depends on
 * process-wide state. It resets the timeline database, notification scheduler and auth manager
 * singletons and binds TimelineService through AlarmJobsTest. At the end it destroys that service
 * and stops the alarm.
 */
package com.valnomex.android.domains.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.domains.alarm.AlarmJobsTest;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.notification.NotificationBroadcastReceiver;
import com.valnomex.android.timeline.notification.NotificationScheduler;
import com.valnomex.android.timeline.notification.ReminderBroadcastReceiver;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.util.ReflectionHelpers;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    /**
     * Typed at the launcher "remind me to call mom at 5 pm", with a Google account chosen (its
     * token fetched a moment ago): saved from its screen, the reminder is stored, goes up to the
     * stand-in's timeline, is scheduled at the next 5 pm, and it notifies.
     */
    @Test
    public void aTypedReminderIsStoredOnThePlatformAndNotifiesAtItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each singleton class is passed with the name of its static instance field. All three are
        // reset before getInstance or the service binding use them.
        TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
        TimelineSyncerTest.reset(NotificationScheduler.class, "sInstance");
        TimelineSyncerTest.reset(GoogleAuthManager.class, "instance");
        shadowOf(AccountManager.get(app)).addAccount(new Account("you@example.com", "com.google"));
        // The account is known to AccountManager and is also chosen in the default preferences
        // under "GoogleAccount".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("GoogleAccount", "you@example.com").commit();
        GoogleAuthManager auth = GoogleAuthManager.getInstance(app);
        ReflectionHelpers.setField(auth, "cachedAuthAccountName", "you@example.com");
        ReflectionHelpers.setField(auth, "cachedAuthToken", "token-1");
        // The cached name, the token and a time of now make the token look just fetched, as the
        // test's description says.
        ReflectionHelpers.setField(auth, "cachedAuthTime", System.currentTimeMillis());
        TimelineService timeline = AlarmJobsTest.bindTimeline(app);
        DateTime five = new LocalDate().toDateTime(new LocalTime(17, 0));
        // The next 5 pm is today's 17:00 if it is still ahead, else tomorrow's. At 18:30, today's
        // 17:00 has passed, so plusDays(1) is taken.
        long expected = (five.isAfterNow() ? five : five.plusDays(1)).getMillis();
        StandInHome home = new StandInHome();
        ReminderCreateActivity screen = StandInHome.open(ReminderCreateActivity.class, StandInHome.typeAtLauncher("remind me to call mom at 5 pm"));
        screen.addButton.performClick();
        AlarmJobsTest.idleAll();

        // No range bounds are given. Exactly one stored reminder is expected, whose message is the
        // words between "remind me to" and "at 5 pm".
        List<TimeReminderItem> stored = CalendarEventHelper.findItemsInRange(app, null, null);
        assertEquals(1, stored.size());
        assertEquals("call mom", stored.get(0).getEvent().getReminderMessage());
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, until the platform timeline
        // holds the stored event id under "phone-1".
        for (int i = 0; i < 100 && home.platform.timeline.get("phone-1", stored.get(0).getEventId()) == null; i++) {
            Thread.sleep(50);
        }
        assertTrue(home.platform.timeline.get("phone-1", stored.get(0).getEventId()).contains("call mom"));
        home.stop();
        ScheduledAlarm scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(expected, scheduled.triggerAtTime);

        // Instead of moving the clock, the receiver is called directly with the intent saved in
        // the scheduled alarm's PendingIntent.
        new ReminderBroadcastReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Tears down the TimelineService bound earlier, then stops the alarm through
        // NotificationBroadcastReceiver.
        timeline.onDestroy();
        NotificationBroadcastReceiver.stopAlarm();
    }

    /** A reminder whose time the user removed is deleted from its screen, which then closes. */
    @Test
    public void aReminderWithoutItsTimeIsDeleted() throws Exception {
        // The edit intent carries the event as JSON, with an id, a message and a trigger time of
        // now.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ReminderEditActivity.class).putExtra("ReminderEditActivity.EXTRA_EVENT_JSON",
                "{\"eventId\":\"r-1\",\"reminderMessage\":\"call mom\",\"triggerTime\":" + System.currentTimeMillis() + "}");
        ReminderEditActivity screen = Robolectric.buildActivity(ReminderEditActivity.class, edit).setup().get();
        // Order matters: the time is removed first, so the delete acts on a reminder with no time.
        screen.removeTimeButton.performClick();
        screen.deleteButton.performClick();
        // Runs five seconds of main-looper time, so delayed posts within that window have run
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(screen.isFinishing());
    }

    /** Upcoming reminders a month apart are listed soonest first. */
    @Test
    public void remindersAMonthApartAreListedSoonestFirst() {
        List<TimeReminderItem> upcoming = new ArrayList<>();
        // The 31-day reminder is added first, so the sort has to swap the two.
        for (int days : new int[]{31, 1}) {
            ReminderTimeTriggeredEvent event = new ReminderTimeTriggeredEvent();
            event.setTriggerTime(DateTime.now().plusDays(days).getMillis());
            upcoming.add(TimelineItemFactory.createReminderItem(event));
        }
        Collections.sort(upcoming, new ReminderOrderComparator(null));

        assertTrue(upcoming.get(0).getTime() < upcoming.get(1).getTime());
    }
}
