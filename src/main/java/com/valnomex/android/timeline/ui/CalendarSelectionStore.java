/*
 * Picks and defines the store that remembers which calendars the timeline shows and which one is
 * the default. getInstance chooses an implementation from a platform flag. Callers then read
 * calendar lists, ids and names, or change the selection, through the abstract methods with a
 * Context.
 */
package com.valnomex.android.timeline.ui;

import android.content.Context;

import com.valnomex.android.timeline.calendar.CalendarEventManager;

import java.util.List;
import java.util.Set;

import org.valnomex.service.timeline.CalendarInfo;

public abstract class CalendarSelectionStore {
    /**
     * Builds a new instance on every call: ProviderCalendarStore when IS_ICS_OR_LATER is true,
     * JsonCalendarStore otherwise. Both subclasses keep their caches in static fields, so separate
     * instances see the same state.
     */
    public static CalendarSelectionStore getInstance() {
        if(CalendarEventManager.IS_ICS_OR_LATER) {
            return new ProviderCalendarStore();
        } else {
            return new JsonCalendarStore();
        }
    }

    public abstract Set<String> getAllCalendarIds(Context context);

    public abstract String getCalendarName(Context context, String calendarId);

    public abstract List<? extends CalendarInfo> getCalendars(Context context);

    public abstract String getDefaultCalendarId(Context context);

    public abstract Set<String> getWritableCalendarIds(Context context);

    public abstract void setDefaultCalendarId(Context context, String calendarId);

    public abstract void setSelectedCalendars(Context context, List<? extends CalendarInfo> calendars, String defaultCalendarId);
}
