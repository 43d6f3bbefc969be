/*
 * Runs TimelineSyncer against a PlatformServer started on a free port, with the app's preferences
 * pointed at its URL and certificate. Each test begins from fresh TimelineDatabase and
 * DelegateClient singletons. It pushes local reminders up with pushLocalChanges and pulls remote
 * ones down with syncTimeline. It then checks what CalendarEventHelper finds and which event ids
 * the database still reports as active. Network calls go through offMain, and the server is
 * stopped after every test.
 */
package com.valnomex.android.timeline.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

import standin.platform.PlatformServer;

/** A sync round of the timeline with the stand-in platform's datastore. */
@RunWith(RobolectricTestRunner.class)
public class TimelineSyncerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;
    private TimelineSyncer syncer;

    /** The app's singletons outlive a test's application; each test starts without them. */
    public static void reset(Class<?> owner, String field) throws Exception {
        // The field must be static, since set is called with a null target, and must not be final,
        // or the call throws.
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void registeredPhoneAtTheStandIn() throws Exception {
        reset(TimelineDatabase.class, "instance");
        reset(DelegateClient.class, "syncClient");
        reset(DelegateClient.class, "state");
        // Port 0 lets the server take any free port; the URL it then reports is what goes into the
        // platformUrl preference below.
        platform = new PlatformServer().start(0);
        // commit writes synchronously, so both values are stored before DelegateClient is created
        // on the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath()).commit();
        DelegateClient client = DelegateClient.getInstance(app);
        DelegateClient.setCredentials("u1", "p1");
        syncer = new TimelineSyncer(app, client, new SyncCredentials("token", "me@example.com"));
    }

    @After
    public void stop() throws Exception {
        platform.stop();
    }

    /** Network calls may not run on the main thread. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // Runs the call on a new worker thread and blocks until it ends; an exception thrown by
        // the call comes back wrapped in an ExecutionException from get.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static String reminderJson(String id, long time) {
        // The id goes into the JSON unescaped, so it must not hold quotes or backslashes.
        // reminderJson("f0-mom", 5) gives {"eventId":"f0-mom","reminderMessage":"call
        // f0-mom","triggerTime":5}.
        return "{\"eventId\":\"" + id + "\",\"reminderMessage\":\"call " + id + "\",\"triggerTime\":" + time + "}";
    }

    @Test
    public void localChangesGoUpAndRemoteOnesComeDownPageByPage() throws Exception {
        // An hour ahead keeps every reminder in the future.
        long soon = System.currentTimeMillis() + 3600000L;
        ReminderTimeTriggeredEvent local = new ReminderTimeTriggeredEvent();
        local.setEventId(EventIdGenerator.generateId(org.valnomex.service.timeline.TimelineEventCategory.TIME_REMINDER));
        local.setReminderMessage("buy milk");
        local.setTriggerTime(soon);
        // Saved with the flag true, the local card joins the ids that getActiveEventIds reports,
        // which the last assertion expects to be empty once the push has succeeded.
        TimelineDatabase.getInstance(app).saveRecords(Collections.singleton(TimelineItemFactory.createReminderItem(local).toCard()), true);
        for (String id : new String[]{"f0-mom", "f0-dad", "f0-bob"}) {
            // The datastore is keyed by "p1", the second value passed to setCredentials in setup.
            platform.timeline.put("p1", "reminderTimeEvents", reminderJson(id, soon));
        }

        assertEquals(PostResult.SUCCEEDED, offMain(syncer::pushLocalChanges));
        // After the push the server holds the local reminder under its own generated id.
        assertNotNull(platform.timeline.get("p1", local.getEventId()));
        assertEquals(SyncResult.CHANGES_SYNCED, offMain(() -> syncer.syncTimeline(0, 0)));

        List<TimeReminderItem> stored = CalendarEventHelper.findItemsInRange(app, null, null);
        // Four reminders: the one saved locally plus the three put on the server.
        assertEquals(4, stored.size());
        assertTrue(TimelineDatabase.getInstance(app).getActiveEventIds().isEmpty());
    }

    /** An answer older than the local version is refused; a removal there archives the event here; with the platform down a local change stays queued. */
    @Test
    public void olderAnswersAreRefusedRemovalsArchiveAndFailedPushesStayQueued() throws Exception {
        long soon = System.currentTimeMillis() + 3600000L;
        platform.timeline.put("p1", "reminderTimeEvents", reminderJson("f0-mom", soon));
        TimelineDatabase db = TimelineDatabase.getInstance(app);
        // A local version this large makes the server's answer the older one. So the sync fails,
        // nothing is stored and the version stays as set.
        db.setVersion(Long.MAX_VALUE / 2);
        assertEquals(SyncResult.FAILED, offMain(() -> syncer.syncTimeline(0, 0)));
        assertTrue(CalendarEventHelper.findItemsInRange(app, null, null).isEmpty());
        assertEquals(Long.MAX_VALUE / 2, db.getVersion());

        // Back at version 0 the same answer is accepted and its one reminder is stored.
        db.setVersion(0);
        assertEquals(SyncResult.CHANGES_SYNCED, offMain(() -> syncer.syncTimeline(0, 0)));
        assertEquals(1, CalendarEventHelper.findItemsInRange(app, null, null).size());
        // Removing the event on the server and syncing again leaves no reminder for
        // findItemsInRange.
        platform.timeline.remove("p1", "f0-mom");
        assertEquals(SyncResult.CHANGES_SYNCED, offMain(() -> syncer.syncTimeline(0, 0)));
        assertTrue(CalendarEventHelper.findItemsInRange(app, null, null).isEmpty());

        db.saveRecords(Collections.singleton(TimelineItemFactory.createReminderItem(new ReminderTimeTriggeredEvent()
                .setEventId("f0-local").setReminderMessage("buy milk").setTriggerTime(soon)).toCard()), true);
        // With the server stopped the push fails, and f0-local stays among the active ids.
        platform.stop();
        assertEquals(PostResult.FAILED, offMain(syncer::pushLocalChanges));
        assertEquals(Collections.singleton("f0-local"), db.getActiveEventIds());
        // A new server is started so that stop in the After method has a running one to act on.
        platform = new PlatformServer().start(0);
    }
}
