/*
 * Shows the details tab: humidity, UV index, wind speed, and sunrise and sunset times taken from
 * the weather response. onCreate parses the response once and caches its sections in fields, which
 * onCreateView then binds into the weather_details layout, so onCreate must run first. The logo
 * opens the forecast page through WeatherDetailsLogoListener, which reads currentCondition from
 * this fragment.
 */
package com.valnomex.android.domains.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.UnitsManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.valnomex.service.weather.CurrentCondition;
import org.valnomex.service.weather.MiscData;
import org.valnomex.service.weather.TemperatureData;
import org.valnomex.service.weather.WeatherData;
import org.valnomex.service.weather.WeatherTotalResponse;
import org.valnomex.service.weather.WindData;

public class WeatherDetailsTab extends DomainFragment {

    private WeatherTotalResponse response;
    /**
     * Package-private so WeatherDetailsLogoListener can read the forecast link.
     */
    CurrentCondition currentCondition;
    private WeatherData weatherData;
    private TemperatureData temperatureData;
    private MiscData miscData;
    private WindData windData;
    private UnitsManager formatter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every step here assumes a response that already passed WeatherResponseValidator; a
        // missing weather, misc or wind section will throw, a missing temperature section leaves
        // the humidity empty.
        super.onCreate(savedInstanceState);
        this.response = JsonUtils.extractPlatformResponse(this.getResponse(),
                WeatherTotalResponse.class);
        this.currentCondition = this.response.getCurrCondition();
        this.weatherData = currentCondition.getWeatherData();
        // When the section is absent an empty TemperatureData is used, so later reads need no null
        // check.
        this.temperatureData = this.weatherData.getTemperatureData() != null ? this.weatherData.getTemperatureData() : new TemperatureData();
        this.miscData = this.weatherData.getMiscData();
        this.windData = this.weatherData.getWindData();
        // The unit preferences decide below whether wind is shown in kph or mph.
        this.formatter = UnitsManager.getInstance(this.context);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.weather_details, null);
        ((TextView) view.findViewById(R.id.weather_details_humidity)).setText(this.temperatureData.getRelativeHumidity());
        ((TextView) view.findViewById(R.id.weather_details_uv)).setText(this.miscData.getUv());
        TextView tvWind = (TextView) view.findViewById(R.id.weather_details_wind);
        // A null speed shows the literal text unknown instead of a number.
        Double speedMph = this.windData.getSpeedMPH();
        if (speedMph == null) {
            tvWind.setText("unknown");
        } else if (this.formatter.isMetricDistance()) {
            // Converts mph to kph at 1.60934 with one decimal: 10.0 mph gives 16.1kph.
            tvWind.setText(String.format("%.1fkph", speedMph.doubleValue() * 1.60934));
        } else {
            // Imperial output uses Double's own string form, so 10 mph shows as 10.0mph.
            tvWind.setText(speedMph + "mph");
        }

        SimpleDateFormat sunrise = new SimpleDateFormat("h:mma");
        // Times are formatted in UTC, not the device zone, then lowercased, so a sunrise at 06:42
        // UTC shows as 6:42am. The validator ensures both times are non-null before they are
        // unboxed into Date.
        sunrise.setTimeZone(TimeZone.getTimeZone("UTC"));

        ((TextView) view.findViewById(R.id.weather_details_sunrise)).setText(sunrise.format(new Date(this.response.getSunriseTime())).toLowerCase());
        ((TextView) view.findViewById(R.id.weather_details_sunset)).setText(sunrise.format(new Date(this.response.getSunsetTime())).toLowerCase());

        View logo = view.findViewById(R.id.weather_details_logo);
        logo.setOnClickListener(new WeatherDetailsLogoListener(this));

        return view;
    }
}
