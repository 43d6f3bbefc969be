/*
 * Runnable that calls the activity's refresh; markLoaded posts it for the once-a-minute reload.
 */
package com.valnomex.android.domains.sports.gamedetail;

final class GameRefreshTask implements Runnable {

    final SportsGameActivity activity;

    GameRefreshTask(SportsGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }

}
