package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.event.Occurrence;

import java.util.Comparator;

/**
 * Orders by getTime ascending. Comparing instead of subtracting avoids long overflow, and
 * Collections.sort is stable, so equal times keep their list order.
 */
final class EventTimeComparator implements Comparator<Occurrence> {
    private final TimelineFragment fragment;

    EventTimeComparator(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Occurrence occurrence, Occurrence occurrence2) {
        if (occurrence.getTime() < occurrence2.getTime()) {
            return -1;
        } else if (occurrence.getTime() == occurrence2.getTime()) {
            return 0;
        }
        return 1;
    }
}
