/*
 * Runs ContactSyncService.performSync for the given service on whichever thread executes it;
 * SyncHandler submits it to the background executor.
 */
package com.valnomex.android.domains.contacts;

final class SyncTask implements Runnable {
    final ContactSyncService syncService;

    private SyncTask(ContactSyncService service) {
        super();
        this.syncService = service;
    }

    @Override
    public final void run() {
        ContactSyncService.performSync(this.syncService);
    }

    SyncTask(ContactSyncService service, byte marker) {
        // Forwards to the private constructor; the marker value is not read.
        this(service);
    }
}
