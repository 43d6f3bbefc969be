package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.event.TimelineItem;

import java.util.Collection;

/**
 * Pairs a collection of timeline events with the credentials to use for them.
 */
public final class PutEventsRequest {
    public PutEventsRequest(Collection<? extends TimelineItem> events, SyncCredentials credentials) {
        this.events = events;
        this.credentials = credentials;
    }

    /**
     * Package-private so classes in this package read them directly; the collection is kept by
     * reference.
     */
    Collection<? extends TimelineItem> events;
    SyncCredentials credentials;
}
