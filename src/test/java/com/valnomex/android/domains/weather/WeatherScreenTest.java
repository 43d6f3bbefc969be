package com.valnomex.android.domains.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.run.ValnomexMainActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.platform.PlatformServer;

/** A weather question typed at the launcher, answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;
    private DelegateConnectionService service;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        platform = new PlatformServer().start(0);
        platform.addPhone("user-1", "phone-1");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        // The connection state outlives a test in the sandbox; each test starts without one.
        Field state = DelegateClient.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, null);
        service = Robolectric.setupService(DelegateConnectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
    }

    @After
    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    /** Types the query in the launcher's search tab and returns what it opens, once the answer is in. */
    private Intent typeAtLauncher(String query) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
        EditText field = (EditText) home.findViewById(R.id.main_activity_search_searchfield);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(app).getNextStartedActivity();
        assertEquals(AsrOverlay.class.getName(), typed.getComponent().getClassName());
        Robolectric.buildActivity(AsrOverlay.class, typed).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(app).peekNextStartedActivity() != null || hasError()) {
                return shadowOf(app).getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private boolean hasError() {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ASR_ERROR".equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static WeatherActivity open(Intent screen) {
        assertEquals(WeatherActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(WeatherActivity.class, screen).setup().get();
    }

    private static TextView text(android.app.Activity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    @Test
    public void torontoOpensTodaysWeatherForToronto() throws Exception {
        WeatherActivity screen = open(typeAtLauncher("what's the weather in Toronto"));

        assertEquals("weather", text(screen, R.id.metro_activity_title).getText().toString());
        assertEquals("Toronto", text(screen, R.id.metro_activity_subtitle).getText().toString());
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        assertEquals("Light Snow", text(screen, R.id.weather_today_text_conditions).getText().toString());
    }

    @Test
    public void thisWeekInMontrealOpensTheWeek() throws Exception {
        WeatherActivity screen = open(typeAtLauncher("weather this week in Montreal"));

        assertEquals("Montreal", text(screen, R.id.metro_activity_subtitle).getText().toString());
        // The tabs run today, details, hourly, weekly.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        LinearLayout days = (LinearLayout) screen.findViewById(R.id.weather_weekly_forecast);
        assertEquals(7, days.getChildCount());
    }

    @Test
    public void aCityTheStandInDoesNotKnowGetsNoResults() throws Exception {
        assertNull(typeAtLauncher("what's the weather in Atlantis"));

        Intent error = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ASR_ERROR".equals(sent.getAction())) {
                error = sent;
            }
        }
        assertEquals(app.getString(R.string.weather_error_no_results_found), error.getStringExtra("ASR_ERROR_MESSAGE"));
    }
}
