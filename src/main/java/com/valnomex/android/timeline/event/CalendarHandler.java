/*
 * Rebuilds a CalendarItem from stored text under the calendar event's simple class name; a null
 * parse result makes the item constructor throw, which deserialize turns into a null item.
 */
package com.valnomex.android.timeline.event;

import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

import com.valnomex.android.utils.JsonUtils;

final class CalendarHandler extends TimelineItemFactory {
    CalendarHandler() {
    }

    @Override
    protected final String getTypeName() {
        return CalendarTimeTriggeredEvent.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String serialized, String jsonData) {
        return new CalendarItem(serialized, JsonUtils.parseOrNull(jsonData, CalendarTimeTriggeredEvent.class));
    }
}
