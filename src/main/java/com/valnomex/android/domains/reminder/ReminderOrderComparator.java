package com.valnomex.android.domains.reminder;

import java.util.Comparator;

/**
 * Orders timeline reminder items by ascending time. The two times are compared directly, so the
 * order holds however far apart they are.
 */
final class ReminderOrderComparator implements Comparator {
    final UpcomingRemindersFragment outer;

    ReminderOrderComparator(UpcomingRemindersFragment outer) {
        this.outer = outer;
    }

    public final int compare(Object o1, Object o2) {
        com.valnomex.android.timeline.event.TimeReminderItem lhs = (com.valnomex.android.timeline.event.TimeReminderItem)o1;
        com.valnomex.android.timeline.event.TimeReminderItem rhs = (com.valnomex.android.timeline.event.TimeReminderItem)o2;
        return lhs.getTime() < rhs.getTime() ? -1 : (lhs.getTime() == rhs.getTime() ? 0 : 1);
    }
}
