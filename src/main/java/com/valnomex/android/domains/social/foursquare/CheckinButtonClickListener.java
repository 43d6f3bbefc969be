package com.valnomex.android.domains.social.foursquare;

import android.view.View;

/**
 * Starts a Foursquare checkin in a background thread
 * when the checkin button is clicked
 */
final class CheckinButtonClickListener implements View.OnClickListener {
    final FoursquareCheckinActivity activity;

    CheckinButtonClickListener(FoursquareCheckinActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // The button is disabled so that repeated taps can't post more than one check-in.
        activity.checkinButton.setText("Posting to Foursquare...");
        activity.checkinButton.setEnabled(false);
        // The typed text is read on the UI thread before the worker starts.
        String venueName = activity.editText.getText().toString();
        new Thread(new CheckinRunnable(activity, venueName)).start();
    }
}
