/*
 * Lists upcoming reminders for the search screen's first tab. onActivityCreated reads an optional
 * date range from the response, and getItems fetches reminders in that range, keeps the
 * uncompleted ones with a trigger time inside it, and sorts them.
 */
package com.valnomex.android.domains.reminder;

import android.os.Bundle;

import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.TimelineListFragment;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnomex.service.reminders.ReminderCheckOutput;

public class UpcomingRemindersFragment extends TimelineListFragment {
    private ReminderCheckOutput checkOutput;

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a response or platform payload checkOutput stays null, and getItems then uses
        // null bounds.
        if (getResponse() != null && getResponse().getPlatformResponse() != null) {
            checkOutput = JsonUtils.extractPlatformResponse(getResponse(),
              ReminderCheckOutput.class);
        }
    }

    @Override
    protected final List<? extends TimelineItem> getItems() {
        Long start = null, end = null;
        if (checkOutput != null) {
            start = checkOutput.getStartDate();
            end = checkOutput.getEndDate();
        }

        List<TimeReminderItem> unfilteredReminders = CalendarEventHelper.findItemsInRange(context, start, end);
        List<? extends TimelineItem> events;

        List<TimeReminderItem> filteredReminders = new ArrayList<TimeReminderItem>();
        // Both bounds are inclusive and a null bound is open: with start 100 and end 200, times
        // 100 and 200 pass and 201 is dropped. A null completed flag counts as not completed.
        for (TimeReminderItem reminder : unfilteredReminders) {
            if (reminder.getEvent().getTriggerTime() != null){
                if(reminder.getEvent().getCompleted() == null || !reminder.getEvent().getCompleted()){
                    if(start == null || reminder.getTime() >= start){
                        if(end == null || reminder.getTime() <= end) {
                            filteredReminders.add(reminder);
                        }
                    }
                }
            }
        }

        try {
            // Sorting a copy keeps filteredReminders untouched, so the fallback below returns it
            // in its original order even if the sort fails partway.
            List<TimeReminderItem> filteredReminders2 = new ArrayList<TimeReminderItem>(
              filteredReminders);
            Collections.sort(filteredReminders2, new ReminderOrderComparator(this));
            events = filteredReminders2;
        }
        catch (Exception e) {
            // Fall back to the unsorted list
            events = filteredReminders;
        }
        return events;
    }
}
