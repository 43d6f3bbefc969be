package com.valnomex.android.domains.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.notification.AlarmBroadcastReceiver;
import com.valnomex.android.timeline.notification.NotificationBroadcastReceiver;
import com.valnomex.android.timeline.notification.NotificationScheduler;
import com.valnomex.android.timeline.notification.TimerBroadcastReceiver;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;
import com.valnomex.android.utils.JsonUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** Alarms as the platform answers them: the handler, the screen, the store, AlarmManager. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private Application app;
    private AlarmManager alarms;

    private TimelineService timeline;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The store and scheduler singletons are cleared so each test starts with no alarms; a
        // leftover alarm would break the single-item counts.
        TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
        TimelineSyncerTest.reset(NotificationScheduler.class, "sInstance");
        timeline = bindTimeline(app);
    }

    @After
    public void stopTimeline() {
        timeline.onDestroy();
        // An alarm that rang in one test is stopped here so it does not carry into the next.
        NotificationBroadcastReceiver.stopAlarm();
    }

    /** The host binds the timeline's store to its service and, as a device, unbinds without a disconnect call; it has an alarm tone. */
    public static TimelineService bindTimeline(Application app) {
        // Robolectric's media player refuses a data source it has no media info for, so the
        // default alarm tone is registered first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo());
        TimelineService timeline = Robolectric.setupService(TimelineService.class);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // A bindService for TimelineService reaches the instance created above through its binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TimelineService.class),
                new ComponentName(app, TimelineService.class), timeline.onBind(null));
        return timeline;
    }

    /** The main thread and the timeline's store thread, until both are done. */
    public static void idleAll() {
        // Three fixed rounds let work that one looper posts to another after its turn still run. A
        // longer chain of hand-offs would need more rounds.
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    static ValnomexResponse answer(String action, long time) throws Exception {
        // time is in epoch milliseconds and goes into the JSON unquoted.
        return JsonUtils.parse("{\"status\":\"STATUS_OK\",\"platformResponse\":{\"action\":\"" + action
                + "\",\"time\":" + time + "}}", ValnomexResponse.class);
    }

    /** As the router passes an answer: the handler starts its screen, built here from that intent. */
    private <T extends android.app.Activity> T open(DomainActionHandler handler, String action, long time, Class<T> screen) throws Exception {
        handler.handleActionWithTemplate(app, answer(action, time), null);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The screen's class is checked before it is built, so a wrong route fails here rather
        // than later on a missing view.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private void idle() {
        idleAll();
    }

    private void setAlarm(long time) throws Exception {
        open(new AlarmByTimeDomain(), "ALARM_SET_ALARM", time, CreateAlarmActivity.class).setButton.performClick();
        idle();
    }

    private static long nextSeven() {
        // Today at 7:00 if that is still ahead, otherwise tomorrow. At exactly 7:00, isAfterNow is
        // false, so tomorrow is chosen.
        DateTime seven = new LocalDate().toDateTime(new LocalTime(7, 0));
        return (seven.isAfterNow() ? seven : seven.plusDays(1)).getMillis();
    }

    private Intent typed(String query) throws Exception {
        StandInHome home = new StandInHome();
        // A fresh home for each query, stopped in finally even when typing throws.
        try {
            return StandInHome.typeAtLauncher(query);
        } finally {
            home.stop();
        }
    }

    /**
     * Typed at the launcher "wake me up at HH:MM tomorrow" (this minute's time, so the alarm is
     * less than a day ahead): no local rule's handler takes it, so the stand-in answers and the
     * router opens the screen; set, it is stored, scheduled for tomorrow at that time, and rings.
     */
    @Test
    public void aTypedAlarmIsStoredScheduledAndRings() throws Exception {
        // Seconds and milliseconds are zeroed because the typed time carries only hours and
        // minutes. Otherwise the expected time would not equal the stored ring time.
        LocalTime now = new LocalTime().withSecondOfMinute(0).withMillisOfSecond(0);
        long tomorrow = new LocalDate().plusDays(1).toDateTime(now).getMillis();
        // "H:mm" has no leading zero on the hour, e.g. "9:05".
        Intent started = typed("wake me up at " + now.toString("H:mm") + " tomorrow");
        StandInHome.open(CreateAlarmActivity.class, started).setButton.performClick();
        idle();

        List<AlarmItem> stored = CalendarEventHelper.findAllItems(app);
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(tomorrow), stored.get(0).getAlarm().getFirstRingTime());
        ScheduledAlarm scheduled = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(tomorrow, scheduled.triggerAtTime);

        // The saved intent of the scheduled PendingIntent is delivered straight to the receiver,
        // as AlarmManager would at trigger time.
        new AlarmBroadcastReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** "cancel my alarm" at its time turns the alarm off and takes it off AlarmManager. */
    @Test
    public void cancellingTheAlarmAtItsTimeTurnsItOff() throws Exception {
        long seven = nextSeven();
        setAlarm(seven);
        // The cancel answer names the alarm's own time.
        open(new CancelAlarmDomain(), "ALARM_CANCEL_ALARM", seven, CancelAlarmActivity.class);
        idle();

        // The alarm stays stored; it is only disabled.
        assertFalse(CalendarEventHelper.findAllItems(app).get(0).getAlarm().isEnabled());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** Typed at the launcher, "cancel my alarm" names no time: every alarm is turned off and taken off AlarmManager. */
    @Test
    public void aTypedCancelTurnsTheAlarmsOff() throws Exception {
        setAlarm(nextSeven());
        StandInHome.open(CancelAlarmActivity.class, typed("cancel my alarm"));
        idle();

        assertFalse(CalendarEventHelper.findAllItems(app).get(0).getAlarm().isEnabled());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** Typed at the launcher, "show my alarms" lists the stored alarm; "move my alarm to 8 am" opens the move screen. */
    @Test
    public void typedCheckListsTheAlarmsAndMoveOpensItsScreen() throws Exception {
        setAlarm(nextSeven());
        CheckAlarmActivity check = StandInHome.open(CheckAlarmActivity.class, typed("show my alarms"));
        idle();
        // nextSeven's 7:00 is listed as "7:00am".
        assertTrue(StandInHome.texts(check.getWindow().getDecorView()).contains("7:00am"));
        StandInHome.open(MoveAlarmActivity.class, typed("move my alarm to 8 am"));
    }

    /** A time already past, or more than a day ahead, opens its own screen instead. */
    @Test
    public void aPastOrFarTimeOpensItsOwnScreen() throws Exception {
        long now = System.currentTimeMillis();
        // One minute ago is past; 25 hours ahead is beyond a day. The L keeps the product in long
        // before it is added to now.
        open(new AlarmByTimeDomain(), "ALARM_SET_ALARM", now - 60000, CreateAlarmInThePastActivity.class);
        open(new AlarmByTimeDomain(), "ALARM_SET_ALARM", now + 25 * 3600000L, CreateAlarmMoreThanTwentyFourHoursInTheFutureActivity.class);
    }

    /** Typed at the launcher "set a timer for 10 minutes": started, it is scheduled ten minutes on and rings. */
    @Test
    public void aTypedTimerRunsAndRings() throws Exception {
        EditTimerActivity screen = StandInHome.open(EditTimerActivity.class, typed("set a timer for 10 minutes"));
        // start is read just before the click, and the check allows 1000 ms for the time between
        // the clock read and the scheduling.
        long start = System.currentTimeMillis();
        screen.findViewById(com.valnomex.android.R.id.timer_edit_start).performClick();
        idle();

        ScheduledAlarm scheduled = shadowOf(alarms).getNextScheduledAlarm();
        // 600000 ms is ten minutes.
        assertEquals(start + 600000, scheduled.triggerAtTime, 1000);
        // No idle follows, so the notification must be posted by the time onReceive returns.
        new TimerBroadcastReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
