/*
 * Opens WeatherActivity from launcher queries answered through StandInHome and checks the title,
 * subtitle, selected tab and shown condition. One more case opens an answer built by hand with
 * missing fields, and another uses an unknown city that produces an error broadcast instead of a
 * screen. open first asserts that the intent targets WeatherActivity, then builds the activity
 * through its full Robolectric lifecycle. A new StandInHome brackets each test.
 */
package com.valnomex.android.domains.weather;

import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.contacts.CommsJobsTest;
import com.valnomex.android.run.StandInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A weather question typed at the launcher, answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /**
     * Checking the component name first gives a clear failure when a query routes to another
     * screen, rather than a wrong cast or missing view later; setup runs create, start and resume,
     * so views exist before the assertions.
     */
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
        // Page 0 is the today tab, which a plain weather question selects.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        assertEquals("Light Snow", text(screen, R.id.weather_today_text_conditions).getText().toString());
    }

    @Test
    public void thisWeekInMontrealOpensTheWeek() throws Exception {
        // Asking about this week selects a different tab than a plain question does.
        WeatherActivity screen = open(typeAtLauncher("weather this week in Montreal"));

        assertEquals("Montreal", text(screen, R.id.metro_activity_subtitle).getText().toString());
        // The tabs run today, details, hourly, weekly.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        LinearLayout days = (LinearLayout) screen.findViewById(R.id.weather_weekly_forecast);
        // One child row per day of the week.
        assertEquals(7, days.getChildCount());
    }

    /** An answer whose current condition carries no place and no temperatures. */
    @Test
    public void aConditionWithoutPlaceOrTemperaturesStillOpens() throws Exception {
        // The answer is built by hand with no location, no temperatures, empty wind and misc data,
        // an empty forecast, and sunrise and sunset times of zero. It keeps one named suggestion,
        // which the validator test shows an answer needs.
        WeatherActivity screen = open(DomainActionHandler.createDomainIntent(WeatherActivity.class, app, CommsJobsTest.answer("WEATHER_TODAY",
                "\"currCondition\":{\"currCondition\":\"Clear\",\"wundergroundURL\":{\"iconURL\":\"http://icons.example/i/c/k/clear.gif\"},"
                + "\"weatherData\":{\"windData\":{},\"miscData\":{}}},"
                + "\"forecast\":[],\"sunriseTime\":0,\"sunsetTime\":0,\"gpsSuggestions\":[{\"name\":\"Here\"}]")));
        assertEquals("Clear", text(screen, R.id.weather_today_text_conditions).getText().toString());
    }

    @Test
    public void aCityTheStandInDoesNotKnowGetsNoResults() throws Exception {
        // An unknown city yields no intent to open.
        assertNull(typeAtLauncher("what's the weather in Atlantis"));

        Intent error = null;
        // Scans every broadcast sent so far and keeps the last one with the ASR_ERROR action.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ASR_ERROR".equals(sent.getAction())) {
                error = sent;
            }
        }
        // The message extra must equal the weather no-results string resource.
        assertEquals(app.getString(R.string.weather_error_no_results_found), error.getStringExtra("ASR_ERROR_MESSAGE"));
    }
}
