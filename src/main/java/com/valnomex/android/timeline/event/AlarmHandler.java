/*
 * Rebuilds an AlarmItem from stored text: it is registered under the alarm model's simple class
 * name, parses the inner JSON and keeps the full stored text on the item.
 */
package com.valnomex.android.timeline.event;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.utils.JsonUtils;

final class AlarmHandler extends TimelineItemFactory {
    AlarmHandler() {
    }

    @Override
    protected final String getTypeName() {
        return AlarmModelObject.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String str, String jsonData) {
        return new AlarmItem(str, JsonUtils.parseOrNull(jsonData, AlarmModelObject.class));
    }
}
