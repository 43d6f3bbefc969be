package com.valnomex.android.domains.calendar;

import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainRouter;
import com.valnomex.android.domains.contacts.CommsJobsTest;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.run.ValnomexMainActivity;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.calendar.CalendarStore;
import com.valnomex.android.timeline.calendar.FakeCalendarProvider;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;
import com.valnomex.android.timeline.ui.ProviderCalendarStore;

import java.io.File;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

import standin.platform.PlatformServer;

/** Calendar queries typed at the launcher, answered by the stand-in platform, kept in the device's calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    /**
     * JUnit builds a new instance for each test, so these fields are set afresh each time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);
    private PlatformServer platform;
    private DelegateConnectionService service;

    @Before
    public void aHomeCalendarAndTheStandIn() throws Exception {
        // The timeline database, calendar store and client state are reset by field name before
        // any service starts, so the services below are built against this test's provider and
        // server.
        TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
        TimelineSyncerTest.reset(CalendarStore.class, "instance");
        TimelineSyncerTest.reset(DelegateClient.class, "state");
        // Queries against CalendarContract's authority now reach FakeCalendarProvider.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        // This id must match the one passed to setCalendarVisible below.
        home.put(CalendarContract.Calendars._ID, 1);
        home.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home");
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        ProviderCalendarStore.setCalendarVisible(app, 1, true);
        // A device refuses a screen that the manifest does not declare.
        shadowOf(app).checkActivities(true);
        // The server's url() is what the app is pointed at in the preferences below.
        platform = new PlatformServer().start(0);
        // These ids are the same ones written to the preferences, so the app's requests name a
        // user and phone that the server holds.
        platform.addPhone("user-1", "phone-1");
        // commit writes synchronously, so the preferences exist before the services set up below
        // read them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        service = Robolectric.setupService(DelegateConnectionService.class);
        // Any bind to DelegateConnectionService receives this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
        // Unbinding on a device does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        TimelineService timeline = Robolectric.setupService(TimelineService.class);
        // The timeline service is bound by its intent, so screens reach this instance and the
        // store it keeps.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TimelineService.class), new ComponentName(app, TimelineService.class), timeline.onBind(null));
    }

    @After
    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    /** Tomorrow's events in the device's calendar, once the timeline service has stored them. */
    private List<CalendarTimeTriggeredEvent> tomorrowsEvents(int count) throws InterruptedException {
        // The window runs from tomorrow to the day after. The loop stops once the count matches or
        // after 100 tries; the list is returned either way, so a caller's assertion shows the
        // mismatch.
        for (int i = 0; i < 100 && new CalendarEventManager(app).searchEvents(tomorrow, tomorrow.plusDays(1), "").size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return new java.util.ArrayList<>(new CalendarEventManager(app).searchEvents(tomorrow, tomorrow.plusDays(1), ""));
    }

    private void scheduleLunch() throws Exception {
        // The create screen is built from the intent that the launcher text produced.
        CalendarCreateEventActivity screen = open(CalendarCreateEventActivity.class, typeAtLauncher("schedule lunch with Sam tomorrow at noon"));
        // Pressing add is what stores the event; callers then wait through tomorrowsEvents.
        screen.findViewById(R.id.calendar_create_event_add_button).performClick();
    }

    @Test
    public void scheduledLunchIsInTheCalendarAndOnTheTimelineTab() throws Exception {
        scheduleLunch();

        CalendarTimeTriggeredEvent lunch = tomorrowsEvents(1).get(0);
        assertEquals("lunch", lunch.getMeetingTitle());
        // Noon is tomorrow's start plus 12 hours. The cast selects assertEquals(long, long)
        // instead of comparing a boxed value with a primitive.
        assertEquals(tomorrow.toDateTimeAtStartOfDay().plusHours(12).getMillis(), (long) lunch.getDate());
        assertEquals("Sam", lunch.getContacts().get(0).getName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.main_activity_view_pager)).setCurrentItem(2);
        ListView timeline = (ListView) home.findViewById(R.id.main_activity_timeline_list);
        // Row 0 of the adapter holds the day switcher; pressing next moves the list to tomorrow,
        // so the event card is looked for at row 1.
        timeline.getAdapter().getView(0, null, timeline).findViewById(R.id.timeline_top_day_switcher_button_next).performClick();
        // The day's events come back from the timeline's store thread.
        String card = "";
        for (int i = 0; i < 100 && !card.contains("lunch"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // While the adapter holds only the switcher row, card stays empty and the loop goes
            // on.
            card = timeline.getAdapter().getCount() > 1 ? texts(timeline.getAdapter().getView(1, null, timeline)) : "";
        }
        // The last card text is the failure message.
        assertTrue(card, card.contains("lunch"));
    }

    @Test
    public void movingLunchKeepsItsDayAndLength() throws Exception {
        scheduleLunch();
        // The move query needs a stored lunch to act on.
        tomorrowsEvents(1);

        CalendarEditEventActivity screen = open(CalendarEditEventActivity.class, typeAtLauncher("move my lunch to 1 pm"));
        screen.findViewById(R.id.calendar_edit_event_submit).performClick();
        long oneOClock = tomorrow.toDateTimeAtStartOfDay().plusHours(13).getMillis();
        // Each pass calls tomorrowsEvents, which polls until one event exists, and then compares
        // its start with 13:00 tomorrow.
        for (int i = 0; i < 100 && tomorrowsEvents(1).get(0).getDate() != oneOClock; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CalendarTimeTriggeredEvent lunch = tomorrowsEvents(1).get(0);
        assertEquals(oneOClock, (long) lunch.getDate());
        // The moved lunch keeps its hour-long duration of 3600000 ms.
        assertEquals(3600000L, (long) lunch.getDuration());
    }

    @Test
    public void cancellingLunchRemovesIt() throws Exception {
        scheduleLunch();
        tomorrowsEvents(1);

        CalendarEditEventActivity screen = open(CalendarEditEventActivity.class, typeAtLauncher("cancel lunch"));
        screen.findViewById(R.id.calendar_edit_event_delete_button).performClick();
        // tomorrowsEvents(0) polls until no event is left for tomorrow.
        assertTrue(tomorrowsEvents(0).isEmpty());
        // With no lunch left there is nothing to cancel.
        assertTrue(open(CalendarEditEventActivity.class, typeAtLauncher("cancel lunch")).isFinishing());
    }

    /** A create answer that gives no end makes an hour-long event. */
    @Test
    public void anEventWithNoEndLastsAnHour() throws Exception {
        long nine = tomorrow.toDateTimeAtStartOfDay().plusHours(9).getMillis();
        new DomainRouter(app, new ValnomexRequest()).handleResponse(CommsJobsTest.answer("CALENDAR_CREATE", "\"meetingTitle\":\"standup\",\"date\":" + nine));
        // The router started the create screen, so its intent is read back from the shadow
        // application.
        CalendarCreateEventActivity screen = open(CalendarCreateEventActivity.class, shadowOf(app).getNextStartedActivity());
        screen.findViewById(R.id.calendar_create_event_add_button).performClick();

        CalendarTimeTriggeredEvent standup = tomorrowsEvents(1).get(0);
        assertEquals(nine, (long) standup.getDate());
        // With no end given, the event lasts 3600000 ms, one hour.
        assertEquals(3600000L, (long) standup.getDuration());
    }

    @Test
    public void tomorrowsCalendarListsTheDay() throws Exception {
        scheduleLunch();
        tomorrowsEvents(1);

        CalendarSearchActivity screen = open(CalendarSearchActivity.class, typeAtLauncher("what's on my calendar tomorrow"));
        // The search screen's texts are gathered from its whole view tree.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("lunch"));
    }
}
