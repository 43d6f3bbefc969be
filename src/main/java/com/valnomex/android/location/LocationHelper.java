package com.valnomex.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import org.valnomex.service.runtime.common.GpsData;

/**
 * Keeps the device's last known position from the platform's LocationManager. A domain screen
 * starts the updates while it is shown and stops them when it goes away; requests read the
 * position through getLocation().
 */
public class LocationHelper implements LocationListener {
    private static LocationHelper instance;
    /**
     * Static, so getLocation() works without an instance; the value outlives stop().
     */
    private static Location lastLocation;
    private final LocationManager locationManager;

    private LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Null until some provider has given a position.
     */
    public static GpsData getLocation() {
        Location location = lastLocation;
        if (location == null) {
            return null;
        }
        // The accuracy, a float, is widened to double.
        return new GpsData(location.getLatitude(), location.getLongitude(), (double) location.getAccuracy());
    }

    public void start() {
        // Without the location permission the device gives no position, and requests go without one.
        try {
            for (String provider : locationManager.getProviders(true)) {
                // Each enabled provider's last known fix is offered first, so a position exists
                // before any update arrives; null fixes are ignored.
                onLocationChanged(locationManager.getLastKnownLocation(provider));
                // Updates come no more often than about every 60000 ms (one minute), and only
                // after a move of at least 100 m.
                locationManager.requestLocationUpdates(provider, 60000L, 100.0f, this);
            }
        } catch (SecurityException e) {
        }
    }

    public void stop() {
        // Stops updates from every provider at once; the last position is kept.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The newest fix wins.
        if (location != null && (lastLocation == null || location.getTime() >= lastLocation.getTime())) {
            // Equal times replace too, so of two fixes with the same time the later call wins.
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
