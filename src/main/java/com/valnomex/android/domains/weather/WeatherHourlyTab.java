/*
 * Shows the hourly tab: one row per forecast hour, with time, icon, chance of precipitation and
 * temperature. onCreate parses the response and caches the current condition and its hourly list.
 * onCreateView then inflates a cell for each entry and appends it to the weather_hourly_hours
 * container in list order. The logo opens the forecast page through WeatherHourlyLogoListener.
 */
package com.valnomex.android.domains.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.UnitsManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.valnomex.service.weather.CurrentCondition;
import org.valnomex.service.weather.ForecastHour;
import org.valnomex.service.weather.WeatherTotalResponse;

public class WeatherHourlyTab extends DomainFragment {

    private WeatherTotalResponse response;
    /**
     * Package-private so WeatherHourlyLogoListener can read the forecast link.
     */
    CurrentCondition currentCondition;
    private List<ForecastHour> hourlyForecast;
    private UnitsManager formatter;
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.response = JsonUtils.extractPlatformResponse(this.getResponse(),
                WeatherTotalResponse.class);
        this.currentCondition = this.response.getCurrCondition();
        // The validator does not check the hourly list, so a null list throws in onCreateView.
        this.hourlyForecast = this.currentCondition.getHourlyForecast();
        this.formatter = UnitsManager.getInstance(this.context);
        this.imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_hourly, null);

        LinearLayout hours = (LinearLayout) view.findViewById(R.id.weather_hourly_hours);
        for (ForecastHour forecastHour : this.hourlyForecast) {

            View cell = inflater.inflate(R.layout.weather_hourly_cell, null);

            TextView time = (TextView) cell.findViewById(R.id.weather_hourly_cell_time);
            Date date = new Date(forecastHour.getEpochTime());
            // The hour is formatted in the device's default zone, unlike the UTC sunrise times on
            // the details tab, and lowercased, so 15:00 local shows as 3pm.
            time.setText(new SimpleDateFormat("ha").format(date).toLowerCase());

            ImageView forecastIcon = (ImageView) cell.findViewById(R.id.weather_hourly_cell_icon);
            String forecastURL = forecastHour.getIconURL();
            // The remote icon URL is turned into a bundled asset path by WeatherIcons.
            this.imageLoader.display(WeatherIcons.toIconUri(forecastURL), forecastIcon);

            TextView pop = (TextView) cell.findViewById(R.id.weather_hourly_cell_pop);
            // Appends a percent sign to the value as given, so 40 shows as 40%.
            pop.setText(new StringBuilder().append(forecastHour.getChanceOfPrecipitation()).append("%").toString());

            TextView temperature = (TextView) cell.findViewById(R.id.weather_hourly_cell_temperature);
            // The temperature is passed in Fahrenheit; UnitsManager formats it into the view
            // through the %s pattern.
            this.formatter.bindTemperature(temperature, "%s", forecastHour.getTempF());

            // An empty list leaves the container empty but still shows the layout.
            hours.addView(cell);
        }

        View logo = view.findViewById(R.id.weather_hourly_logo);
        logo.setOnClickListener(new WeatherHourlyLogoListener(this));

        return view;
    }
}
