/*
 * Converts timeline items to and from a stored text envelope: a JSON object whose type is the
 * model's simple class name and whose data is the model's JSON held as a string. A static registry
 * maps each type name to a handler subclass and is filled once when the class loads; deserialize
 * reads the type, looks up the handler and lets it parse the data. Round trips work only while the
 * simple name written by serialize equals some handler's getTypeName.
 */
package com.valnomex.android.timeline.event;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.domains.alarm.TimerModelObject;
import com.valnomex.android.domains.social.facebook.BirthdayModelObject;
import com.valnomex.android.utils.JsonUtils;

import java.util.HashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public abstract class TimelineItemFactory {
    private static final String TAG = TimelineItem.class.getSimpleName();
    /**
     * Keyed by getTypeName and written only during static initialization.
     */
    private static final HashMap<String, TimelineItemFactory> registry = new HashMap();

    protected abstract TimelineItem deserializeData(String str, String str2);

    protected abstract String getTypeName();

    static {
        register(new CalendarHandler());
        register(new TimeReminderHandler());
        register(new LocationReminderHandler());
        register(new AlarmHandler());
        register(new TimerHandler());
        register(new BirthdayHandler());
    }

    private static void register(TimelineItemFactory decorator) {
        // A second handler with the same type name would replace the first.
        registry.put(decorator.getTypeName(), decorator);
    }

    public static TimelineItem deserialize(String serializedData) {
        TimelineItem item = null;
        if (serializedData != null) {
            // A null probe, an unregistered type or a handler throwing IllegalArgumentException
            // all make this return null instead of an exception.
            JsonNode probe = JsonUtils.parseOrNull(serializedData, JsonNode.class);
            if (!(probe == null || probe.path("type") == null || probe.path("data") == null)) {
                String typeName = probe.path("type").getTextValue();
                String jsonData = probe.path("data").getTextValue();
                TimelineItemFactory handler = registry.get(typeName);
                if (handler != null) {
                    try {
                        // The handler gets the whole envelope as the item's text, so toString
                        // later returns it unchanged, together with the inner data string to
                        // parse.
                        item = handler.deserializeData(serializedData, jsonData);
                    } catch (IllegalArgumentException e) {
                    }
                }
            }
        }
        return item;
    }

    static String serialize(Object model) {
        ObjectNode probe = JsonUtils.newObjectNode();
        // An alarm model, for example, becomes an object with type set to its simple class name
        // and data set to its JSON text; the model must be non-null.
        probe.put("type", model.getClass().getSimpleName());
        probe.put("data", JsonUtils.toJson(model));
        return probe.toString();
    }

    public static CalendarItem createCalendarItem(CalendarTimeTriggeredEvent event) {
        if (event != null) {
            // Built without text, so the envelope is produced on the first toString; the other
            // creators serialize eagerly.
            return new CalendarItem(event);
        }
        // Each creator rejects a null model with IllegalArgumentException.
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }

    public static LocationReminderItem createLocationItem(ReminderLocationTriggeredEvent event) {
        if (event != null) {
            return new LocationReminderItem(serialize(event), event);
        }
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }

    public static TimeReminderItem createReminderItem(ReminderTimeTriggeredEvent event) {
        if (event != null) {
            return new TimeReminderItem(serialize(event), event);
        }
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }

    public static AlarmItem createAlarmItem(AlarmModelObject alarm) {
        if (alarm != null) {
            return new AlarmItem(serialize(alarm), alarm);
        }
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }

    public static TimerItem createTimerItem(TimerModelObject timer) {
        if (timer != null) {
            return new TimerItem(serialize(timer), timer);
        }
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }

    public static BirthdayItem createBirthdayItem(BirthdayModelObject birthdayModelObject) {
        if (birthdayModelObject != null) {
            return new BirthdayItem(serialize(birthdayModelObject), birthdayModelObject);
        }
        throw new IllegalArgumentException("createDecorator() may not be called with null");
    }
}
