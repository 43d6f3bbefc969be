package com.valnomex.android.domains.weather;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the forecast page in a browser when the weekly tab logo is tapped.
 */
final class WeatherWeeklyLogoListener implements View.OnClickListener {

    final WeatherWeeklyTab fragment;

    WeatherWeeklyLogoListener(WeatherWeeklyTab weatherWeeklyTab) {
        this.fragment = weatherWeeklyTab;
    }

    @Override
    public final void onClick(View view) {
        // Reads the response when the tap happens, so onCreate must have run before then.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.response
                .getCurrCondition().getWundergroundURL().getForecastURL()));
        this.fragment.startActivity(intent);
    }
}
