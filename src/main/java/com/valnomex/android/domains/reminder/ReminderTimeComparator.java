/*
 * Orders reminder items by trigger time, earliest first, breaking ties by message;
 * RingingReminderStore uses it to sort its ringing list.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.timeline.event.TimeReminderItem;

import java.util.Comparator;

import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

final class ReminderTimeComparator implements Comparator {
    final RingingReminderStore store;

    ReminderTimeComparator(final com.valnomex.android.domains.reminder.RingingReminderStore store){
        this.store = store;
    }

    @Override
    public final int compare(final Object object, final Object second){

        TimeReminderItem reminder1 = (TimeReminderItem) object;
        TimeReminderItem reminder2 = (TimeReminderItem) second;
        ReminderTimeTriggeredEvent event1 = reminder1.getEvent();
        ReminderTimeTriggeredEvent event2 = reminder2.getEvent();

        final long t1 = event1.getTriggerTime();
        final long t2 = event2.getTriggerTime();

        final int order;
        if (t1 < t2) {
            order = -1;
        } else if (t1 > t2) {
            order = 1;
        } else {
            if (event1.getReminderMessage() != null && event2.getReminderMessage() != null) {
                order = event1.getReminderMessage().compareToIgnoreCase(event2.getReminderMessage());
            } else {
                order = 0;
            }
        }

        return order;
    }
}
