package com.valnomex.android.domains.reminder;

import java.util.Comparator;

/**
 * Orders timeline reminder items by ascending time. The long difference is cast to int, so the
 * sign holds only while the two times are close enough for the difference to fit.
 */
final class ReminderOrderComparator implements Comparator {
    final UpcomingRemindersFragment outer;

    ReminderOrderComparator(UpcomingRemindersFragment outer) {
        this.outer = outer;
    }

    public final int compare(Object o1, Object o2) {
        com.valnomex.android.timeline.event.TimeReminderItem lhs = (com.valnomex.android.timeline.event.TimeReminderItem)o1;
        com.valnomex.android.timeline.event.TimeReminderItem rhs = (com.valnomex.android.timeline.event.TimeReminderItem)o2;
        return (int)(lhs.getTime2() - rhs.getTime2());
    }
}
