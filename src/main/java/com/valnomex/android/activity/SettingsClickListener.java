/*
 * Click handler for the alert's settings row. It saves the skip choice, opens the system location
 * source settings and then closes the alert activity.
 */
package com.valnomex.android.activity;

import android.content.Intent;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    final GpsConnectionAlertFragment fragment;
    final View page;

    SettingsClickListener(GpsConnectionAlertFragment gpsConnectionAlertFragment, View view) {
        this.fragment = gpsConnectionAlertFragment;
        this.page = view;
    }

    @Override
    public final void onClick(View view) {
        // Saved first, while the page and its checkbox are still live.
        GpsConnectionAlertFragment.saveSkipPreference(this.fragment, this.page);
        this.fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        this.fragment.getActivity().finish();
    }
}
