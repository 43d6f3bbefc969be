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
import android.preference.PreferenceManager;

import com.valnomex.android.GCMIntentService;
import com.valnomex.android.run.StandInHome;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.platform.PlatformServer;

/** GCMIntentService (on the GCM stand-in) given a push message and a registration id. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;

    @Before
    public void registeredPhone() throws Exception {
        // A device refuses a screen that the manifest does not declare.
        shadowOf(app).checkActivities(true);
        platform = new PlatformServer().start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(TransportFactory.PLATFORM_URL, platform.url())
                .putString(TransportFactory.PLATFORM_CERTIFICATE, new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        DelegateClient.state = null;
    }

    @After
    public void stop() throws Exception {
        platform.stop();
    }

    private static void deliver(Intent intent, BooleanSupplier done) throws InterruptedException {
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void messagePostsItsNotificationWhichOpensItsScreen() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("requestId", "r-1").putExtra("text", "Your table is ready")
                .putExtra("autoCancel", "true").putExtra("notification_uri", "https://example.com/table");
        deliver(message, () -> !shadowOf(manager).getAllNotifications().isEmpty());

        Notification notification = shadowOf(manager).getNotification("r-1".hashCode());
        assertEquals("Assistant", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your table is ready", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/table"), opened.getData());
    }

    @Test
    public void registrationIdReachesThePlatform() throws Exception {
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "gcm-42");
        deliver(registration, () -> !platform.pushRegistrations.isEmpty());

        assertEquals(1, platform.pushRegistrations.size());
        String sent = platform.pushRegistrations.get(0);
        assertTrue(sent, sent.contains("\"gcmId\":\"gcm-42\"") && sent.contains("\"phoneId\":\"phone-1\""));
    }
}
