package com.valnomex.android.timeline.sync;

/**
 * The result of the sync.
 */
public enum SyncResult {

    /**
     * The sync failed.
     */
    FAILED,

    /**
     * Changes were synced.
     */
    CHANGES_SYNCED
}
