package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.DayDate;

/**
 * Helper class that encapsulates a request to sync the given timeline day.
 */
public final class NetworkSyncRequest {
    public NetworkSyncRequest(DayDate timeline, SyncCredentials credentials) {
        this.timeline = timeline;
        this.credentials = credentials;
    }

    /**
     * Day to sync; its whole week is then synced and rate-limited by NetworkSyncHandler.
     */
    DayDate timeline;
    SyncCredentials credentials;
}
