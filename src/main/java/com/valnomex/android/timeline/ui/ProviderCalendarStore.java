/*
 * Lists calendars from CalendarEventManager and hides those the user marked invisible, keeping
 * visibility flags and the default calendar id in default shared preferences. getCalendars filters
 * by visibility, then moves the default calendar to the front. The default lookup and the
 * writable-id lookup both run through getCalendars and use that order. Visibility flags and the
 * default id are cached in static fields, so all instances share them. getAllCalendarIds and
 * setSelectedCalendars are unsupported here.
 */
package com.valnomex.android.timeline.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valnomex.android.timeline.calendar.CalendarEventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valnomex.service.timeline.CalendarInfo;

public class ProviderCalendarStore extends CalendarSelectionStore {

    /**
     * Null until getCalendars reads it from preferences or setDefaultCalendarId sets it. Once
     * loaded, it is not read from preferences again.
     */
    private static String defaultCalendarId;
    /**
     * Maps numeric calendar ids to visibility. It is filled lazily by isCalendarVisible and
     * overwritten by setCalendarVisible.
     */
    private static final Map<Long, Boolean> visibilityCache;
    private static final String TAG;

    static {
        visibilityCache = new HashMap<Long, Boolean>();

        TAG = ProviderCalendarStore.class.getSimpleName();
    }

    @Override
    public final synchronized List<? extends CalendarInfo> getCalendars(final Context context) {
        final List<CalendarInfo> visibleCalendars = new ArrayList<CalendarInfo>();
        // Visibility is keyed by the numeric id parsed from the calendar's string id.
        for(final CalendarInfo info : new CalendarEventManager(context).getCalendars()) {
            if(isCalendarVisible(context, CalendarEventManager.parseCalendarId(info.getId()))) {
                visibleCalendars.add(info);
            }
        }

        // Sorting works on a copy, so removing and reinserting the default does not disturb the
        // list being iterated below.
        final List<CalendarInfo> sortedCalendars = new ArrayList<CalendarInfo>(visibleCalendars);
        CalendarInfo defaultCalendarInfo = null;
        for(final CalendarInfo info : visibleCalendars) {
            // Loads the default id lazily, and only when at least one calendar is visible. The
            // empty-string fallback keeps the equals call below from running on null. If several
            // calendars share the default id, the last one is kept.
            defaultCalendarId = defaultCalendarId != null ? defaultCalendarId : PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("valnomex-calendar-default", "");
            if(defaultCalendarId.equals(info.getId())) {
                defaultCalendarInfo = info;
            }
        }

        // the default calendar is moved to the front
        if(defaultCalendarInfo != null && sortedCalendars.remove(defaultCalendarInfo)) {
            sortedCalendars.add(0, defaultCalendarInfo);
        }
        return sortedCalendars;
    }

    @Override
    public final String getDefaultCalendarId(final Context context) {
        // Returns the first calendar that is not read-only in getCalendars order, so the default
        // wins when it is writable. It returns null when no visible calendar is writable.
        for(final CalendarInfo info : getCalendars(context)) {
            // A null readonly flag counts as writable here, as in SelectableCalendar.isWritable.
            if(!Boolean.TRUE.equals(info.getReadonly())) {
                return info.getId();
            }
        }
        return null;
    }

    @Override
    public final Set<String> getAllCalendarIds(final Context context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final synchronized Set<String> getWritableCalendarIds(final Context context) {
        final Set<String> calendarIds = new HashSet<String>();
        for(final CalendarInfo info : getCalendars(context)) {
            if(!Boolean.TRUE.equals(info.getReadonly())) {
                calendarIds.add(info.getId());
            }
        }
        return calendarIds;
    }

    @Override
    public final String getCalendarName(final Context context, final String calendarId) {
        // The name is parsed from the id string itself, with no calendar lookup.
        return CalendarEventManager.parseCalendarName(calendarId);
    }

    @Override
    public final synchronized void setSelectedCalendars(final Context context, final List<? extends CalendarInfo> calendars,
            final String defaultCalendarId) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the preference first, then updates the cache, so the next isCalendarVisible returns
     * the new value without reading preferences.
     */
    public static void setCalendarVisible(final Context context, final long id, final boolean visible) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean("valnomex-calendar-visibility-" + id, visible);
        edit.commit();
        visibilityCache.put(id, visible);
    }

    /**
     * Calendars with no stored flag count as visible. The answer is cached after the first
     * preference read.
     */
    public static boolean isCalendarVisible(final Context context, final long id) {
        final Boolean valueOf = visibilityCache.get(id);
        if (valueOf != null) {
            return valueOf.booleanValue();
        }
        final boolean b = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("valnomex-calendar-visibility-" + id, true);
        visibilityCache.put(id, b);
        return b;
    }

    @Override
    public final void setDefaultCalendarId(final Context context, final String defaultCalendarId) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("valnomex-calendar-default", defaultCalendarId);
        edit.commit();
        // Updates the static copy, so getCalendars uses the new default without rereading
        // preferences. For a null id, Android's putString removes the key, and the next
        // getCalendars falls back to the empty string.
        ProviderCalendarStore.defaultCalendarId = defaultCalendarId;
    }
}
