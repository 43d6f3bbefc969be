/*
 * Supplies the reminders that are currently ringing, as a list of items.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.timeline.event.TimeReminderItem;

import java.util.List;

public interface ReminderSource {
    List<TimeReminderItem> getRingingReminders();
}
