/*
 * Runs on the UI thread after a checkin call returns. It marks the checkin activity's result as
 * OK, shows confirmation on the button, and schedules FinishActivityRunnable to close the activity
 * 2000 ms later.
 */
package com.valnomex.android.domains.social.foursquare;

import android.app.Activity;
import android.os.Handler;

/**
 * Runs when a checkin is done. 
 */
final class CheckinResultRunnable implements Runnable {
    final CheckinRunnable task;
    
    CheckinResultRunnable(CheckinRunnable task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // RESULT_OK is the value FoursquareLocationListActivity.onActivityResult checks for
        // request code 1.
        task.activity.setResult(Activity.RESULT_OK);

        task.activity.checkinButton.setText("You have been checked in!");
        // A Handler created without a Looper binds to the current thread; this runs on the UI
        // thread, so the delayed finish runs there too.
        final Handler handler = new Handler();
        handler.postDelayed(new FinishActivityRunnable(this), 2000L);
    }
}
