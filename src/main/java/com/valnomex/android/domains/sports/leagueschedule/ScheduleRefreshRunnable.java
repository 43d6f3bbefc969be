/*
 * Delayed callback posted by the schedule activity's Handler; it calls refresh on that Handler's
 * thread.
 */
package com.valnomex.android.domains.sports.leagueschedule;

final class ScheduleRefreshRunnable implements Runnable {
    final SportsLeagueScheduleActivity activity;

    ScheduleRefreshRunnable(SportsLeagueScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
