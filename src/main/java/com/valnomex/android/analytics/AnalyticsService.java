package com.valnomex.android.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.UnitsManager;

import java.util.TimeZone;

import org.valnomex.analytics.AbstractEvent;
import org.valnomex.analytics.ConfigChanged;

/**
 * Posts the platform's analytics events (org.valnomex.analytics). Each event gets the common
 * fields stamped on it and goes as JSON, with its "@type", to EventUploadService, which sends it
 * to the platform off the main thread. Nothing is posted while the analytics switch is off.
 */
public final class AnalyticsService {
    public static final String ACTION_POST_EVENT = "com.valnomex.android.analytics.POST_EVENT";
    public static final String EXTRA_EVENT_JSON = "com.valnomex.android.analytics.EVENT_JSON";

    /**
     * Tried in this order, so a GPS fix is preferred over a network one.
     */
    private static final String[] GPS_PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private AnalyticsService() {
    }

    public static void postEvent(Context context, AbstractEvent event) {
        if (!AnalyticsState.isEnabled()) {
            return;
        }
        // Stamped here rather than by callers, so every event carries the ids; both are null until
        // the phone is registered.
        event.setUserId(AnalyticsUserId.getUserId(context))
                .setPhoneId(AnalyticsUserId.getPhoneId(context))
                .setTimestamp(System.currentTimeMillis());
        stampGps(context, event);
        Intent intent = new Intent(ACTION_POST_EVENT);
        // Limits the intent to this app's own package, so only its own service can receive the
        // event.
        intent.setPackage(context.getPackageName());
        // The event goes as JSON text, not the object; EventUploadService reads it back under
        // EXTRA_EVENT_JSON.
        intent.putExtra(EXTRA_EVENT_JSON, JsonUtils.toJson(event));
        context.startService(intent);
    }

    /**
     * Fills in the settings the user can change and the device's basics, then posts the event.
     */
    public static void postConfigChanged(Context context, ConfigChanged event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        UnitsManager units = UnitsManager.getInstance(context);
        // Defaults for settings the user never touched: sounds off, and "Google" as the search
        // engine.
        event.setSoundEnabled(preferences.getBoolean("com.valnomex.android.SOUNDS_ENABLED", false));
        event.setSearchEngine(preferences.getString("com.valnomex.android.SEARCH_ENGINE", "Google"));
        // Temperature and distance units are read separately, so the two can differ.
        event.setTemperatureUnit(units.isMetric() ? "metric" : "imperial");
        event.setDistanceUnit(units.isMetricDistance() ? "metric" : "imperial");
        event.setTimezone(TimeZone.getDefault().getID());
        event.setBrand(Build.BRAND);
        event.setModel(Build.MODEL);
        event.setOsFamily("Android");
        event.setOsVersion(Build.VERSION.RELEASE);
        postEvent(context, event);
    }

    /**
     * The last known fix of the first provider that has one. Without the location permission, or
     * without a fix, the gps fields stay null.
     */
    private static void stampGps(Context context, AbstractEvent event) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (int i = 0; i < GPS_PROVIDERS.length && location == null; i++) {
                location = manager.getLastKnownLocation(GPS_PROVIDERS[i]);
            }
        } catch (SecurityException e) {
            // A SecurityException from any provider ends the search; no later provider is tried.
            location = null;
        }
        if (location != null) {
            event.setGpsSource(location.getProvider())
                    .setGpsLat(location.getLatitude())
                    .setGpsLon(location.getLongitude())
                    .setGpsRad((double) location.getAccuracy());
        }
    }
}
