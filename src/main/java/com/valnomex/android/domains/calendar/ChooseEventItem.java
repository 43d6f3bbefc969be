/*
 * Holder that pairs a CalendarItem with a list position, so entries can be sorted by time with
 * EventTimeComparator while each keeps the position it was given.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.timeline.event.CalendarItem;

final class ChooseEventItem {
    final CalendarChooseEventActivity owner;
    public int position;
    public CalendarItem timelineEvent;

    public ChooseEventItem(CalendarChooseEventActivity owner, int position, CalendarItem timelineEvent) {
        this.owner = owner;
        this.position = position;
        this.timelineEvent = timelineEvent;
    }
}
