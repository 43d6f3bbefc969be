/*
 * Shows the weekly tab: one row per forecast day, with the daytime icon, the date, and the high
 * and low temperatures. onCreate parses the response and caches its forecast list, which the
 * validator guarantees is non-null with no null entries. onCreateView inflates a cell for each
 * report in list order. The logo opens the forecast page through WeatherWeeklyLogoListener, which
 * reads response.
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
import java.util.Calendar;
import java.util.List;

import org.valnomex.service.weather.ForecastReport;
import org.valnomex.service.weather.WeatherTotalResponse;

public class WeatherWeeklyTab extends DomainFragment {

    /**
     * Package-private so WeatherWeeklyLogoListener can reach the current condition's forecast
     * link.
     */
    WeatherTotalResponse response;
    private List<ForecastReport> forecast;
    private UnitsManager formatter;
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.response = JsonUtils.extractPlatformResponse(this.getResponse(),
                WeatherTotalResponse.class);
        this.forecast = this.response.getForecast();
        this.formatter = UnitsManager.getInstance(this.context);
        this.imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_weekly, null);

        LinearLayout days = (LinearLayout) view.findViewById(R.id.weather_weekly_forecast);
        for (ForecastReport forecastReport : this.forecast) {
            View cell = inflater.inflate(R.layout.weather_weekly_cell, null);

            ImageView icon = (ImageView) cell.findViewById(R.id.weather_weekly_cell_icon);
            String forecastURL = forecastReport.getDaytimeIconURL();
            // The remote daytime icon URL becomes a bundled asset path through WeatherIcons.
            this.imageLoader.display(WeatherIcons.toIconUri(forecastURL), icon);

            Calendar calendar = Calendar.getInstance();
            // The date is taken in the device's default zone.
            calendar.setTimeInMillis(forecastReport.getEpochTime());

            TextView date = (TextView) cell.findViewById(R.id.weather_weekly_cell_date);
            // Formatted like Mon, Jan 6.
            date.setText(new SimpleDateFormat("EEE, MMM d").format(calendar.getTime()));

            TextView high = (TextView) cell.findViewById(R.id.weather_weekly_cell_high);
            // The pattern adds a trailing slash so the high and low read together, as in 72 / 55.
            this.formatter.bindTemperature(high, "%s / ", forecastReport.getTempHighF());

            TextView low = (TextView) cell.findViewById(R.id.weather_weekly_cell_low);
            this.formatter.bindTemperature(low, "%s", forecastReport.getTempLowF());

            // An empty forecast list yields no rows but still shows the layout.
            days.addView(cell);
        }

        View logo = view.findViewById(R.id.weather_weekly_logo);
        logo.setOnClickListener(new WeatherWeeklyLogoListener(this));

        return view;
    }
}
