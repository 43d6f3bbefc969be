package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.event.TimelineItem;

import java.util.Collection;

/**
 * Receives the events of a synced timeline.
 */
public interface EventConsumer {
    /**
     * Handed to the service through SyncManager.sync together with the day to sync.
     */
    void onEventsSynced(Collection<TimelineItem> events);
}
