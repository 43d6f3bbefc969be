/*
 * Rebuilds a LocationReminderItem from stored text under the location reminder event's simple
 * class name, passing the full stored text and the parsed inner JSON; a null parse result is kept
 * as the event.
 */
package com.valnomex.android.timeline.event;

import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;

import com.valnomex.android.utils.JsonUtils;

final class LocationReminderHandler extends TimelineItemFactory {
    LocationReminderHandler() {
    }

    @Override
    protected final String getTypeName() {
        return ReminderLocationTriggeredEvent.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String serializedData, String jsonData) {
        return new LocationReminderItem(serializedData, JsonUtils.parseOrNull(jsonData, ReminderLocationTriggeredEvent.class));
    }
}
