/*
 * Shows the GPS connection alert page, which has a settings row and a skip row. Both row listeners
 * call saveSkipPreference with the inflated page. It reads the checkbox on that page and, when it
 * is ticked, stores false under SHOW_GPS_CONNECTION_SCREEN in the GpsConnection preferences.
 */
package com.valnomex.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class GpsConnectionAlertFragment extends DomainFragment {
    // Stops the alert from showing again when the user has ticked the checkbox.
    static void saveSkipPreference(GpsConnectionAlertFragment fragment, View page) {
        // An unticked box leaves the stored value as it is, so an earlier opt-out is never undone
        // here.
        if (((CheckBox) page.findViewById(R.id.gps_connections_alert_fragment_checkbox)).isChecked()) {
            // commit writes synchronously on the calling thread.
            SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("GpsConnection", Context.MODE_PRIVATE).edit();
            editor.putBoolean("SHOW_GPS_CONNECTION_SCREEN", false);
            editor.commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.gps_connection_alert_fragment, container, false);
        // Each listener keeps the page view so that it reads the checkbox state when the click
        // happens, not when the view is created.
        page.findViewById(R.id.gps_connections_alert_fragment_settings_layout).setOnClickListener(new SettingsClickListener(this, page));
        page.findViewById(R.id.gps_connections_alert_fragment_skip_layout).setOnClickListener(new SkipClickListener(this, page));
        return page;
    }
}
