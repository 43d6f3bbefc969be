/*
 * Rebuilds a TimeReminderItem from stored text under the time reminder event's simple class name;
 * it parses the inner JSON and keeps the full stored text on the item.
 */
package com.valnomex.android.timeline.event;

import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

import com.valnomex.android.utils.JsonUtils;

final class TimeReminderHandler extends TimelineItemFactory {
    TimeReminderHandler() {
    }

    @Override
    protected final String getTypeName() {
        return ReminderTimeTriggeredEvent.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String serializedData, String jsonData) {
        return new TimeReminderItem(serializedData, JsonUtils.parseOrNull(jsonData, ReminderTimeTriggeredEvent.class));
    }
}
