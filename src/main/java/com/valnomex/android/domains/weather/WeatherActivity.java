/*
 * Hosts the weather screen. When no response was handed in, it sends a weather-status request.
 * Once a response is loaded, it parses it into a WeatherTotalResponse, reports a WeatherDisplayed
 * analytics event and serves four tabs built from that same response. Tab indexes tie several
 * methods together: getTabId and createDomain map 0 to today, 1 to hourly, 2 to weekly and 3 to
 * details, listTabIndexes orders them, and the domain handlers open the activity at one of these
 * indexes. The outgoing request and getResponseCallback both use WeatherResponseValidator, and the
 * code below relies on its checks.
 */
package com.valnomex.android.domains.weather;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.analytics.uidisplayed.WeatherDisplayed;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.weather.WeatherTotalResponse;

public class WeatherActivity extends MetroActivity {
    /**
     * Set only in markLoaded; getGpsSuggestions reads it, so getGpsSuggestions must not be called
     * before the response is loaded.
     */
    private WeatherTotalResponse weatherResponse;

    @Override
    protected final void markLoaded() {
        // Parses the raw response held by the DomainActivity base into the weather model before
        // anything else touches it.
        this.weatherResponse = JsonUtils.extractPlatformResponse(((DomainActivity) this).response,
                WeatherTotalResponse.class);
        // The field is assigned before the base markLoaded runs, so whatever the base class calls
        // from there already sees the parsed response.
        super.markLoaded();
        // The analytics block assumes the current condition is non-null; its location data and
        // temperature data may be absent, since the validator checks only that the current condition exists.
        if (AnalyticsState.isEnabled()) {
            WeatherDisplayed displayed = new WeatherDisplayed();
            displayed.setCurrentCondition(this.weatherResponse.getCurrCondition().getCurrCondition());
            // City, state and country are copied only when location data is present; otherwise the
            // event leaves them unset.
            if (this.weatherResponse.getCurrCondition().getLocationData() != null) {
                displayed.setWeatherCity(this.weatherResponse.getCurrCondition().getLocationData().getCity());
                displayed.setWeatherState(this.weatherResponse.getCurrCondition().getLocationData().getState());
                displayed.setWeatherCountry(
                        this.weatherResponse.getCurrCondition().getLocationData().getCountry());
            }
            // The weather section and its temperature data must both be present before the three
            // Fahrenheit values are copied.
            if (this.weatherResponse.getCurrCondition().getWeatherData() != null
                    && this.weatherResponse.getCurrCondition().getWeatherData().getTemperatureData() != null) {
                displayed.setTempFahrenheit(
                        this.weatherResponse.getCurrCondition().getWeatherData().getTemperatureData()
                                .getTempFahrenheit());
                displayed.setLowTempFahrenheit(
                        this.weatherResponse.getCurrCondition().getWeatherData().getTemperatureData()
                                .getLowTempFahrenheit());
                displayed.setHighTempFahrenheit(
                        this.weatherResponse.getCurrCondition().getWeatherData().getTemperatureData()
                                .getHighTempFahrenheit());
            }
            trackEvent(displayed);
        }
    }

    @Override
    protected final void onStartWithoutResponse() {
        RequestBuilder requestBuilder = new RequestBuilder();
        // The request carries only a classification: the weather domain with the weather-status
        // intent.
        requestBuilder.classification = new Classification(Domain.WEATHER, IntentType.WEATHER_STATUS);
        // The reply is checked by the same validator that the domain handlers and
        // getResponseCallback use.
        sendNlpRequest(requestBuilder.build(), new WeatherResponseValidator());
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, this.getResources().getColor(R.color.domain_tile_weather));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_weather);
    }

    @Override
    protected final List<ResultInfo> getGpsSuggestions() {
        // The validator guarantees this list is non-null and non-empty, with a non-null first
        // entry.
        return this.weatherResponse.getGpsSuggestions();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Display order by the getTabId mapping: today (0), details (3), hourly (1), weekly (2).
        return Arrays.asList(0, 3, 1, 2);
    }

    @Override
    protected final String getTabId(int index) {
        switch (index) {
            case 0:
                return getString(R.string.weather_today_tab);
            case 1:
                return getString(R.string.weather_hourly_tab);
            case 2:
                return getString(R.string.weather_weekly_tab);
            case 3:
                return getString(R.string.weather_details_tab);
            default:
                // Any index outside 0 to 3 is rejected; createDomain uses the same mapping.
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
    }

    @Override
    protected final DomainFragment createDomain(int id) {
        switch (id) {
            case 0:
                return this.createFromExtras(WeatherTodayTab.class);
            case 1:
                return this.createFromExtras(WeatherHourlyTab.class);
            case 2:
                return this.createFromExtras(WeatherWeeklyTab.class);
            case 3:
                return this.createFromExtras(WeatherDetailsTab.class);
            default:
                throw new IllegalArgumentException("Unknown tab ID " + id);
        }
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.loader_weather;
    }

    @Override
    protected final List<String> getHints() {
        // A new list of ten fixed strings is built on each call, so one caller's changes never
        // reach another.
        ArrayList<String> hints = new ArrayList<String>();
        hints.add("The Earth sees about 760 thunderstorms every hour.");
        hints.add("A 10-minute hurricane releases more energy than all the world's nuclear weapons combined.");
        hints.add("The longest lasting rainbow was visible for 6 hours.");
        hints.add("The average lifespan of a tornado is less than 15 minutes.");
        hints.add("One lightning bolt has enough electricity to service 200,000 homes.");
        hints.add("The Empire State Building gets struck by lightning about 500 times a year.");
        hints.add("The largest hail stone in Nebraska was the size of a soccer ball.");
        hints.add("The speed of a typical raindrop is 17 miles per hour.");
        hints.add("Lightning is 5 times hotter than the surface of the sun.");
        hints.add("The South Pole only gets 182 days of the year with sunshine.");
        return hints;
    }

    @Override
    public final com.valnomex.android.domains.ResponseHandler getResponseCallback() {
        // Returns a new validator on each call; it keeps no fields, so any instance gives the same
        // result.
        return new WeatherResponseValidator();
    }
}
