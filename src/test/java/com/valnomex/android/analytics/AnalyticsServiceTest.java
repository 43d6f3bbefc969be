/*
 * Robolectric tests of analytics posting: a screen with a scroll view is opened and scrolled, and
 * each event leaves as a started service intent whose extra holds the event as JSON. One test
 * checks the fields of those events, one hands an intent to EventUploadService pointed at a local
 * PlatformServer, and one turns the analytics preference off. Every test starts from a registered
 * user and phone with a GPS fix.
 */
package com.valnomex.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.valnomex.android.view.AnalyticsScrollView;

import java.io.File;
import java.time.Duration;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {
    private Application app;

    /**
     * Runs before each test. The user id, phone id and last known GPS location set here are the
     * values the posted events are expected to carry.
     */
    @Before
    public void registeredPhoneWithAFix() {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("userId", "u1").putString("phoneId", "p1").commit();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.65);
        fix.setLongitude(-79.38);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A screen and a scroll view on it; the scroll view is scrolled twice in a row. */
    private void openScreenAndScroll() {
        AnalyticsActivity screen = Robolectric.buildActivity(AnalyticsActivity.class).setup().get();
        AnalyticsScrollView scroll = new AnalyticsScrollView(screen);
        View content = new View(screen);
        scroll.addView(content);
        // A view 300 pixels high over content 900 pixels high gives fixed sizes, so the page
        // numbers the scroll event reports are the same on every run.
        scroll.layout(0, 0, 100, 300);
        content.layout(0, 0, 100, 900);
        scroll.scrollTo(0, 100);
        scroll.scrollTo(0, 300);
        // Both scrolls above fall inside one DelayedEventPoster delay. Advancing the main looper
        // by that delay lets the pending post go out, and the first test expects only the later
        // scroll of the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DelayedEventPoster.DELAY_MS));
    }

    /**
     * Takes the next started service intent off the queue, so each call consumes one posted event
     * in order. It fails unless that intent's action is ACTION_POST_EVENT.
     */
    private JsonNode nextPosted() throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(AnalyticsService.ACTION_POST_EVENT, intent.getAction());
        return new ObjectMapper().readTree(intent.getStringExtra(AnalyticsService.EXTRA_EVENT_JSON));
    }

    @Test
    public void screenEventsGoOutAsTypedJsonWithTheCommonFields() throws Exception {
        openScreenAndScroll();

        JsonNode entered = nextPosted();
        assertEquals("ScreenEntered", entered.get("@type").getTextValue());
        assertEquals("AnalyticsActivity", entered.get("uiState").get("currentScreen").getTextValue());
        assertEquals("u1", entered.get("userId").getTextValue());
        assertEquals("p1", entered.get("phoneId").getTextValue());
        assertEquals(43.65, entered.get("gpsLat").getDoubleValue(), 0);
        // The timestamp only has to fall within a minute of the time the check runs.
        assertEquals(System.currentTimeMillis(), entered.get("timestamp").getLongValue(), 60000);

        // Only the last scroll of the burst is posted: page 4 of 7.
        JsonNode scrolled = nextPosted();
        assertEquals("Scrolled", scrolled.get("@type").getTextValue());
        assertEquals(4, scrolled.get("page").getIntValue());
        assertEquals(7, scrolled.get("pageCount").getIntValue());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theUploadServiceHandsTheEventToThePlatform() throws Exception {
        PlatformServer platform = new PlatformServer().start(0);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("platformUrl", platform.url())
                    .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                    .commit();
            openScreenAndScroll();
            Intent entered = shadowOf(app).getNextStartedService();
            EventUploadService uploader = Robolectric.setupService(EventUploadService.class);

            // The upload runs on its own thread and join waits for that thread, so the server's
            // list of events is complete before it is read.
            Thread worker = new Thread(() -> uploader.onHandleIntent(entered));
            worker.start();
            worker.join();

            assertEquals(1, platform.analyticsEvents.size());
            JsonNode sent = new ObjectMapper().readTree(platform.analyticsEvents.get(0));
            assertEquals("ScreenEntered", sent.get("@type").getTextValue());
            assertEquals("u1", sent.get("userId").getTextValue());
        } finally {
            platform.stop();
        }
    }

    @Test
    public void nothingIsPostedWithTheSwitchOff() {
        // With PREF_ENABLED set to false, neither the screen entry nor the scrolls start any
        // service.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(AnalyticsState.PREF_ENABLED, false).commit();

        openScreenAndScroll();

        assertNull(shadowOf(app).getNextStartedService());
    }
}
