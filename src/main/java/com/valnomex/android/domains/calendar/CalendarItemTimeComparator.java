/*
 * Orders CalendarItem objects by getTime, earliest first, so that CalendarResultsFragment can sort
 * the events it shows by start time.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.timeline.event.CalendarItem;

import java.util.Comparator;

/**
 * Orders CalendarItems by getTime, earliest first.
 */
final class CalendarItemTimeComparator implements Comparator {

    final CalendarResultsFragment outer;

    CalendarItemTimeComparator(CalendarResultsFragment outer) {
        this.outer = outer;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        CalendarItem calendaritem = (CalendarItem)obj;
        CalendarItem calendaritem1 = (CalendarItem)obj1;
        // Only the sign of the difference is used, which avoids narrowing a long difference to the
        // int result.
        long l = calendaritem.getTime() - calendaritem1.getTime();
        if (l < 0L) {
            return -1;
        }
        return l <= 0L ? 0 : 1;
    }
}
