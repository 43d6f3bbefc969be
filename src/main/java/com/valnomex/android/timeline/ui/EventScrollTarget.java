package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.event.Occurrence;

final class EventScrollTarget extends ScrollTarget {
    /**
     * The eventId of the event to scroll to.
     */
    private String eventId;

    EventScrollTarget(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Scans through the adapter to find a position that has an Occurrence with an eventId that matches
     * this ScrollTarget's eventId.
     */
    @Override
    public final int findPosition(TimelineAdapter adapter) {
        for (int position = 0; position < adapter.getCount(); position++) {
            Occurrence o = adapter.getEvent(position);
            // Null entries are skipped. The result is the adapter's indexOfEvent for the match,
            // not the loop index.
            if (o != null && eventId.equals(o.getItem().getEventId())) {
                return adapter.indexOfEvent(o);
            }
        }
        return -1;
    }
}
