package com.valnomex.android.domains.weather;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the current condition's forecast page in a browser when the hourly tab logo is tapped.
 */
final class WeatherHourlyLogoListener implements View.OnClickListener {

    final WeatherHourlyTab fragment;

    WeatherHourlyLogoListener(WeatherHourlyTab weatherHourlyTab) {
        this.fragment = weatherHourlyTab;
    }

    @Override
    public final void onClick(View view) {
        // Reads the fragment field when the tap happens, so onCreate must have run before then.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.currentCondition
                .getWundergroundURL().getForecastURL()));
        this.fragment.startActivity(intent);
    }
}
