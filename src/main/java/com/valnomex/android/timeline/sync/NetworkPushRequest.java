package com.valnomex.android.timeline.sync;

/**
 * Used to encapsulate the message sent to the NetworkSyncHandler
 * handler so we have a decent level of type safety.
 */
public final class NetworkPushRequest {
    public NetworkPushRequest(SyncCredentials credentials) {
        // Kept in a package private field, so only sync classes read it.
        this.credentials = credentials;
    }

    /**
     * Read by NetworkSyncHandler when handling push messages.
     */
    SyncCredentials credentials;
}
