/*
 * Shows the today tab: the current condition icon and text, plus the current, feels-like, high and
 * low temperatures. onCreate parses the response and caches the current condition, its weather
 * section and its temperature data. onCreateView reads those fields, so onCreate must run first.
 * The logo opens the forecast page through WeatherTodayLogoListener, which reads currentCondition.
 */
package com.valnomex.android.domains.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.UnitsManager;

import org.valnomex.service.weather.CurrentCondition;
import org.valnomex.service.weather.TemperatureData;
import org.valnomex.service.weather.WeatherData;
import org.valnomex.service.weather.WeatherTotalResponse;

public class WeatherTodayTab extends DomainFragment {

    /**
     * The parsed weather model; the views read the cached sections below rather than this field.
     */
    private WeatherTotalResponse response;
    /**
     * Package-private so WeatherTodayLogoListener can read the forecast link; the local TextView
     * in onCreateView shadows this name.
     */
    CurrentCondition currentCondition;
    private WeatherData weatherData;
    private TemperatureData temperatureData;
    /**
     * The unit preferences that decide how the Fahrenheit values are shown.
     */
    private UnitsManager formatter;
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.response = JsonUtils.extractPlatformResponse(this.getResponse(),
                WeatherTotalResponse.class);
        // Assumes the response passed the validator; the weather section itself is not checked.
        // Without a temperature section the temperatures show as unknown.
        this.currentCondition = this.response.getCurrCondition();
        this.weatherData = this.currentCondition.getWeatherData();
        // An empty TemperatureData replaces a missing section, so the four temperature reads below
        // need no null check.
        this.temperatureData = this.weatherData.getTemperatureData() != null ? this.weatherData.getTemperatureData() : new TemperatureData();
        this.formatter = UnitsManager.getInstance(this.context);
        this.imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_today, null);

        ImageView currentIcon = (ImageView) view.findViewById(R.id.weather_today_icon);
        // The validator does not check the Wunderground links, so this relies on the response
        // carrying them.
        String currentURL = this.currentCondition.getWundergroundURL().getIconURL();
        // The remote icon URL is mapped to a bundled asset by WeatherIcons.
        this.imageLoader.display(WeatherIcons.toIconUri(currentURL), currentIcon);

        TextView currentTemperature = (TextView) view.findViewById(R.id.weather_today_temperature);
        Double temp = this.temperatureData.getTempFahrenheit();
        // Each temperature is handed over in Fahrenheit; UnitsManager formats it through the %s
        // pattern.
        this.formatter.bindTemperature(currentTemperature, "%s", temp);

        TextView remoteTextView = (TextView) view.findViewById(R.id.weather_today_feels_like_temperature);
        Double feelsLike = this.temperatureData.getFeelsLikeFahrenheit();
        this.formatter.bindTemperature(remoteTextView, "%s", feelsLike);

        TextView currentCondition = (TextView) view.findViewById(R.id.weather_today_text_conditions);
        // The condition text is set as given, with no formatting.
        currentCondition.setText(this.currentCondition.getCurrCondition());

        TextView highTemperature = (TextView) view.findViewById(R.id.weather_today_high_temperature);
        Double high = this.temperatureData.getHighTempFahrenheit();
        this.formatter.bindTemperature(highTemperature, "%s", high);

        TextView lowTemperature = (TextView) view.findViewById(R.id.weather_today_low_temperature);
        Double low = this.temperatureData.getLowTempFahrenheit();
        this.formatter.bindTemperature(lowTemperature, "%s", low);

        View logo = view.findViewById(R.id.weather_today_logo);
        // The listener keeps this fragment and reads its fields when the logo is tapped.
        logo.setOnClickListener(new WeatherTodayLogoListener(this));

        return view;
    }
}
