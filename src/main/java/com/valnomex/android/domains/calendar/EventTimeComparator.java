/*
 * Orders ChooseEventItems by their CalendarItem's getTime, earliest first.
 */
package com.valnomex.android.domains.calendar;

import java.util.Comparator;

/**
 * Compares {@link ChooseEventItem ChooseEventItems} by the time field.
 */
final class EventTimeComparator implements Comparator {
    final CalendarChooseEventActivity activity;

    EventTimeComparator(CalendarChooseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object lhsObj, Object rhsObj) {
        ChooseEventItem lhs = (ChooseEventItem) lhsObj;
        ChooseEventItem rhs = (ChooseEventItem) rhsObj;
        // The long difference is reduced to its sign instead of being cast to int, so times
        // 3000000000 ms apart compare as 1 rather than as a truncated, negative int.
        final long diff = lhs.timelineEvent.getTime() - rhs.timelineEvent.getTime();
        return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
    }
}
