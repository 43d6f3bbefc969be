/*
 * Holds a delete request so SyncManager can queue it until the timeline service connects, then
 * forwards it when run.
 */
package com.valnomex.android.timeline.sync;

import java.util.Collection;

final class DeleteTask implements Runnable {
    final SyncManager owner;
    final Collection eventIds;
    final SyncCredentials credentials;

    DeleteTask(SyncManager owner, Collection eventIds, SyncCredentials credentials) {
        this.owner = owner;
        this.eventIds = eventIds;
        this.credentials = credentials;
    }

    @Override
    public final void run() {
        // Needs owner.service to be set, which runWhenConnected and the connection callback only
        // do after connecting.
        owner.service.deleteEvents(eventIds, credentials);
    }
}
