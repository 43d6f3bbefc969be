package com.valnomex.android.domains.social.foursquare;

/**
 * Loads a list of nearby venues in a background thread.
 */
final class LoadVenuesRunnable implements Runnable {

    final FoursquareLocationListActivity activity;

    LoadVenuesRunnable(FoursquareLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The list is set on the worker thread and read on the UI thread only after the post
        // below.
        this.activity.venues = FoursquareClient.findNearbyVenues(activity);
        activity.runOnUiThread(new LocationListUpdateRunnable(this));
    }
}
