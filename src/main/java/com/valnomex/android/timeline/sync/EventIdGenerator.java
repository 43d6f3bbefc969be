package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.calendar.CalendarEventManager;
import org.valnomex.service.timeline.TimelineEventCategory;

import java.util.HashMap;
import java.util.UUID;

/**
 * Generates event IDs made of a two-character category prefix
 * (eg: c0 for base, a0 for alarm, etc.) followed by a random UUID.
 */
public final class EventIdGenerator {
    /**
     * Each category needs a distinct prefix, or the reverse map built below loses an entry.
     */
    private static HashMap<TimelineEventCategory, String> prefixByType = new HashMap<TimelineEventCategory, String>();
    private static HashMap<String, TimelineEventCategory> typeByPrefix;

    static {
        prefixByType.put(TimelineEventCategory.ALARM, "a0");
        prefixByType.put(TimelineEventCategory.ALL, "b0");
        prefixByType.put(TimelineEventCategory.BASE, "c0");
        prefixByType.put(TimelineEventCategory.CALENDAR, "d0");
        prefixByType.put(TimelineEventCategory.LOCATION_REMINDER, "e0");
        prefixByType.put(TimelineEventCategory.TIME_REMINDER, "f0");
        prefixByType.put(TimelineEventCategory.GENERIC_EVENT, "g0");

        // Built from prefixByType so both maps always agree; a prefix maps back to exactly one
        // category.
        typeByPrefix = new HashMap<String, TimelineEventCategory>();

        for(TimelineEventCategory type : prefixByType.keySet()) {
            String prefix = prefixByType.get(type);
            typeByPrefix.put(prefix, type);
        }
    }

    /**
     * Generate a unique id for an event of the given category.
     * 
     * @return a new unique id, or null for calendar events on ICS or later.
     */
    public static String generateId(TimelineEventCategory type) {
        // calendar ids are not generated on ICS or later
        if (TimelineEventCategory.CALENDAR == type && CalendarEventManager.IS_ICS_OR_LATER) {
            // Callers must accept a null id for calendar events on these platform versions.
            return null;
        }
        // Example: ALARM gives "a0" followed by a 36-character UUID string, 38 characters in all.
        return prefixByType.get(type) + UUID.randomUUID().toString();
    }
}
