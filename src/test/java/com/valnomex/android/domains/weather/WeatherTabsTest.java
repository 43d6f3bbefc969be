/*
 * Renders single weather tabs in isolation. answer reads one city's entry from
 * stubs/platform/weather.json and parses it as a WEATHER_TODAY ValnomexResponse.
 * DomainActionHandler.createFragment binds that answer to a tab class, and show attaches the
 * fragment to a bare FragmentActivity. The assertions then read the formatted text of individual
 * views, including temperature strings with their unit.
 */
package com.valnomex.android.domains.weather;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import java.io.File;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** The weather tabs showing the stand-in platform's answers. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabsTest {

    private static ValnomexResponse answer(String city) throws Exception {
        ObjectNode data = (ObjectNode) new ObjectMapper().readTree(new File("stubs/platform/weather.json")).get(city);
        data.put("action", "WEATHER_TODAY");
        // The entry's JSON text is spliced into a STATUS_OK wrapper string and parsed with
        // JsonUtils into the response type the tabs take.
        return JsonUtils.parse("{\"status\":\"STATUS_OK\",\"platformResponse\":" + data + "}", ValnomexResponse.class);
    }

    private static View show(DomainFragment tab) {
        // A bare FragmentActivity after setup is enough of a host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the tab synchronously, so its view exists by the time getView is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theTodayTabShowsTorontosConditions() throws Exception {
        View today = show(DomainActionHandler.createFragment(WeatherTodayTab.class, answer("toronto")));

        assertEquals("Light Snow", text(today, R.id.weather_today_text_conditions));
        assertEquals("30°F", text(today, R.id.weather_today_temperature));
        assertEquals("34°F", text(today, R.id.weather_today_high_temperature));
    }

    @Test
    public void theWeeklyTabListsMontrealsWeek() throws Exception {
        View week = show(DomainActionHandler.createFragment(WeatherWeeklyTab.class, answer("montreal")));

        LinearLayout days = (LinearLayout) week.findViewById(R.id.weather_weekly_forecast);
        assertEquals(7, days.getChildCount());
        // The high cell's text ends with a slash separator, while the low cell holds the bare
        // value, as the third day's low shows.
        assertEquals("31°F / ", text(days.getChildAt(0), R.id.weather_weekly_cell_high));
        assertEquals("18°F", text(days.getChildAt(2), R.id.weather_weekly_cell_low));
    }
}
