/*
 * Holds a day query that SyncManager queues until the service connects. Running it asks the
 * service for that day's events with the given credentials.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.DayDate;

final class SyncTask implements Runnable {
    final SyncManager owner;
    final DayDate timeline;
    final EventConsumer callback;
    final SyncCredentials credentials;

    SyncTask(SyncManager owner, DayDate timeline, EventConsumer callback, SyncCredentials credentials) {
        this.owner = owner;
        this.timeline = timeline;
        this.callback = callback;
        this.credentials = credentials;
    }

    @Override
    public final void run() {
        // run returns nothing, so any result reaches the caller only through the callback passed
        // here.
        owner.service.queryDay(timeline, callback, credentials);
    }
}
