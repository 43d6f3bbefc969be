/*
 * Carries the events read for a day back to the main thread, where ServiceHandler passes them to
 * the stored consumer's onEventsSynced.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.event.TimelineItem;

import java.util.Collection;

final class EventQueryResult {
    EventConsumer callback;
    Collection<TimelineItem> events;

    public EventQueryResult(Collection<TimelineItem> _events, EventConsumer _callback) {
        this.events = _events;
        this.callback = _callback;
    }

}
