package com.valnomex.android.timeline.sync;

/**
 * Implemented by any user of the timeline service who wants to listen for when
 * the service has connected
 */
public interface SyncListener {
    /**
     * Called when the TimelineService is up and running, so you can load data.
     */
    void onConnected();
}
