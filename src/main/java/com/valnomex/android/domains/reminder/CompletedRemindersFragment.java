/*
 * Lists the completed reminders for the completed tab of the reminder search screen, filtering the
 * calendar's reminder items down to those marked completed.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.TimelineListFragment;

import java.util.ArrayList;
import java.util.List;

public class CompletedRemindersFragment extends TimelineListFragment {
    @Override
    protected final List<? extends TimelineItem> getItems() {
        List<TimeReminderItem> reminders = CalendarEventHelper.findItemsInRange(context, null, null);

        List<TimeReminderItem> finalReminders = new ArrayList<TimeReminderItem>();

        // A reminder is kept only if it has a trigger time and getCompleted() is TRUE; a null
        // completed flag counts as not completed, and the null check comes first so unboxing never
        // sees null.
        for (TimeReminderItem reminder : reminders) {
            if (reminder.getEvent().getTriggerTime() != null) {
                if (reminder.getEvent().getCompleted() != null && reminder.getEvent().getCompleted()) {
                    finalReminders.add(reminder);
                }
            }
        }
        return finalReminders;
    }
}
