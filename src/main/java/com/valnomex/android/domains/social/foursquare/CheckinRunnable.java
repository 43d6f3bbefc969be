/*
 * Background body started from the checkin button: it calls FoursquareClient.checkIn with the
 * activity's venue id and the typed text, then posts CheckinResultRunnable to the UI thread.
 */
package com.valnomex.android.domains.social.foursquare;

/**
 * Runs checkins in a background thread.
 */
final class CheckinRunnable implements Runnable {
    final FoursquareCheckinActivity activity;
    final String query;
    
    CheckinRunnable(FoursquareCheckinActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }
    
    @Override
    public void run() {
        FoursquareClient.checkIn(activity.locationId, query);
        // The result step is posted whatever checkIn did, and must go through runOnUiThread
        // because it touches views.
        activity.runOnUiThread(new CheckinResultRunnable(this));
    }
}
