package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.event.Occurrence;

import java.util.Comparator;

/**
 * Orders by getTime2 ascending. Comparing instead of subtracting avoids long overflow, and
 * Collections.sort is stable, so equal times keep their list order.
 */
final class EventTimeComparator implements Comparator<Occurrence> {
    private final TimelineFragment fragment;

    EventTimeComparator(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Occurrence occurrence, Occurrence occurrence2) {
        if (occurrence.getTime2() < occurrence2.getTime2()) {
            return -1;
        } else if (occurrence.getTime2() == occurrence2.getTime2()) {
            return 0;
        }
        return 1;
    }
}
