package com.valnomex.android.domains.sports.showleagues;

/**
 * Runnable which is delegated off onto the UI thread when scores are to be
 * refreshed.
 */
final class ScheduleRefresher implements Runnable {
    /**
     * Holds the activity strongly, so a queued refresher keeps it reachable until run or removed.
     */
    final SportsShowLeaguesActivity activity;

    ScheduleRefresher(final SportsShowLeaguesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run sends a new load; the next run is scheduled by markLoaded once the result
        // arrives.
        activity.refresh();
    }
}
