/*
 * Loads one stored timeline item by event id and unwraps it into a reminder event or an alarm
 * model. getEvent reads the JSON through TimelineDatabase and deserializes it with
 * TimelineItemFactory. The two public methods then check the concrete item type. They log and
 * return null when the row is missing or holds a different kind of item.
 */
package com.valnomex.android.timeline.storage;

import android.content.Context;
import android.util.Log;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;

import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public class EventAccessor {
    private static final String logTag = EventAccessor.class.getSimpleName();
    
    private static TimelineItem getEvent(Context context, String eventId) {
        TimelineDatabase db = TimelineDatabase.getInstance(context);
        String json = db.getJsonObject(eventId);
        // Missing and archived rows both end here, since getJsonObject skips state 2.
        if (json == null) {
            Log.e(logTag, "getEvent(): object not found: " + eventId);
            return null;
        }
        
        return TimelineItemFactory.deserialize(json);
    }
    
    public static ReminderTimeTriggeredEvent getReminderEvent(Context context, String eventId) {
        TimelineItem item = getEvent(context, eventId);
        // A stored alarm under a reminder id fails this check and yields null.
        if (item == null || !(item instanceof TimeReminderItem)) {
            Log.e(logTag, "failed to get ReminderDecorator for:" + eventId);
            return null;
        }
        
        return ((TimeReminderItem)item).getEvent();
    }
    
    public static AlarmModelObject getAlarmModel(Context context, String eventId) {
        TimelineItem item = getEvent(context, eventId);
        if (item == null || !(item instanceof AlarmItem)) {
            Log.e(logTag, "failed to get AlarmDecorator for:" + eventId);
            return null;
        }
        
        return ((AlarmItem)item).getAlarm();
    }
}
