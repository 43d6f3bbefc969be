/*
 * Holds a save request that SyncManager queues until the service connects, then passes the events
 * and credentials to service.putEvents.
 */
package com.valnomex.android.timeline.sync;

import java.util.Collection;

final class SaveTask implements Runnable {
    final SyncManager owner;
    final Collection events;
    final SyncCredentials credentials;

    SaveTask(SyncManager owner, Collection events, SyncCredentials credentials) {
        this.owner = owner;
        this.events = events;
        this.credentials = credentials;
    }

    @Override
    public final void run() {
        owner.service.putEvents(events, credentials);
    }
}
