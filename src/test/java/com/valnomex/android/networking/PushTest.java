/*
 * Checks push messaging in both directions, with a new StandInHome per test. Launching the app and
 * starting GCMIntentService must send exactly one push registration to the PlatformServer,
 * carrying a GCM id and the registered phone's id. A GCM broadcast must become a notification
 * whose tap opens the message's URI in another app. Both tests poll with waitFor, since the work
 * runs on background threads and the main looper.
 */
package com.valnomex.android.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valnomex.android.GCMIntentService;
import com.valnomex.android.run.StandInHome;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the launcher's registration with GCM (stand-in) reaching the platform, and a message GCM sends. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built before each test, with phone-1 of user-1 registered and the platform connection bound;
     * stop tears down its services and server.
     */
    private StandInHome home;

    @Before
    public void registeredPhone() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /**
     * Up to 200 rounds of idling plus 50 ms, about 10 s; on timeout it returns without failing.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void launchRegistersThePhoneForPushAtThePlatform() throws Exception {
        home.launchWithServices(GCMIntentService.class);
        waitFor(() -> !home.platform.pushRegistrations.isEmpty());

        assertEquals(1, home.platform.pushRegistrations.size());
        String sent = home.platform.pushRegistrations.get(0);
        // The body is passed as the message, so a mismatch shows what the platform received.
        assertTrue(sent, sent.contains("\"gcmId\":\"standin-") && sent.contains("\"phoneId\":\"phone-1\""));
    }

    @Test
    public void messageFromGcmPostsItsNotificationWhichOpensItsScreen() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The host's part: GCM's broadcast, then the service that the app's receiver started.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("requestId", "r-1").putExtra("text", "Your table is ready")
                .putExtra("autoCancel", "true").putExtra("notification_uri", "https://example.com/table"));
        // Idling delivers the broadcast to the app's receiver, which starts the service that
        // startedService then creates and runs.
        shadowOf(Looper.getMainLooper()).idle();
        GCMIntentService service = StandInHome.startedService(GCMIntentService.class);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        service.onDestroy();

        // The notification is looked up under the hash code of the message's requestId, which is
        // where the test expects the service to post it.
        Notification notification = shadowOf(manager).getNotification("r-1".hashCode());
        assertEquals("Assistant", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your table is ready", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // With activity checks on, the pending intent needs an installed activity for https VIEW
        // intents to resolve to.
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/table"), opened.getData());
    }
}
