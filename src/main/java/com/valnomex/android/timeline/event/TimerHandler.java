/*
 * Rebuilds a TimerItem from stored text under the timer model's simple class name, parsing the
 * inner JSON and keeping the full stored text on the item.
 */
package com.valnomex.android.timeline.event;

import com.valnomex.android.domains.alarm.TimerModelObject;
import com.valnomex.android.utils.JsonUtils;

final class TimerHandler extends TimelineItemFactory {
    TimerHandler() {
    }

    @Override
    protected final String getTypeName() {
        return TimerModelObject.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String s, String jsonData) {
        return new TimerItem(s, JsonUtils.parseOrNull(jsonData, TimerModelObject.class));
    }
}
