/*
 * Delayed last step of a checkin: it reaches the checkin activity through the result runnable and
 * its CheckinRunnable, then finishes it.
 */
package com.valnomex.android.domains.social.foursquare;

/**
 * Finishes our activity
 */
final class FinishActivityRunnable implements Runnable {
    final CheckinResultRunnable resultRunnable;
    
    FinishActivityRunnable(CheckinResultRunnable resultRunnable) {
        this.resultRunnable = resultRunnable;
    }
    
    @Override
    public void run() {
        resultRunnable.task.activity.finish();
    }
}
