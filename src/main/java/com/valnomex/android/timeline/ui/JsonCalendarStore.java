/*
 * Keeps the selected calendars as one JSON list in default shared preferences and answers lookups
 * from that list. getCalendars loads the list once into a static cache, and every other read goes
 * through it. setSelectedCalendars is the only writer: it reorders the list so the default comes
 * first, replaces the cache and saves the JSON. The default calendar is therefore not stored
 * separately; it is the first writable entry in the saved order.
 */
package com.valnomex.android.timeline.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.valnomex.service.timeline.CalendarInfo;

class JsonCalendarStore extends CalendarSelectionStore {

    /**
     * Static fields, so every instance from getInstance shares the same cache and load flag.
     */
    private static final String TAG;
    /**
     * Null until the stored JSON parses or setSelectedCalendars runs. After that it is the list
     * returned to all callers.
     */
    private static List<CalendarInfo> cachedCalendars = null;
    /**
     * Set when nothing usable is stored, so getCalendars keeps returning null without reading
     * preferences again.
     */
    private static boolean loadAttempted = false;

    static {
        TAG = JsonCalendarStore.class.getSimpleName();
    }

    @Override
    public final synchronized List<? extends CalendarInfo> getCalendars(final Context context) {
        // A failed load is not retried until setSelectedCalendars fills the cache, so repeated
        // calls skip parsing.
        if (cachedCalendars == null && !loadAttempted) {
            // Same preference key that setSelectedCalendars writes. If the key is absent, parsing
            // is skipped and the store counts as empty.
            final String json = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("TimelineSyncConfigurationActivity.SYNCING_SELECTED_CALENDARS_LIST_JSON", null);
            final CalendarsList obj = json != null ? JsonUtils.parseOrNull(json, CalendarsList.class) : null;
            // A parse failure and a JSON object without a calendars list are both treated as
            // nothing stored.
            if(obj == null || obj.getCalendars() == null) {
                loadAttempted = true;
            } else {
                cachedCalendars = obj.getCalendars();
            }
        }

        return cachedCalendars;
    }

    @Override
    public final String getDefaultCalendarId(final Context context) {
        // Returns the first writable calendar in stored order. Since setSelectedCalendars puts the
        // default first, the default wins when it is writable. Example: [A read-only, B writable,
        // C writable] gives B. The result is null if nothing is stored or no calendar is writable.
        final List<? extends CalendarInfo> calendars = getCalendars(context);
        if(calendars != null && !calendars.isEmpty()) {
            final Iterator<?> iterator = calendars.iterator();
            do {
                if(!iterator.hasNext()) {
                    break;
                }
                final CalendarInfo obj = (CalendarInfo) iterator.next();
                if (new SelectableCalendar(obj).isWritable()) {
                    return obj.getId();
                }
            } while(true);
        }
        return null;
    }

    @Override
    public final Set<String> getAllCalendarIds(final Context context) {
        // Returns null when nothing is stored, but an empty set when an empty list is stored.
        final List<? extends CalendarInfo> calendars = getCalendars(context);
        Set<String> set = null;
        if(calendars != null) {
            set = new HashSet<String>();
            final Iterator<?> iterator = calendars.iterator();
            while(iterator.hasNext()) {
                set.add(((CalendarInfo) iterator.next()).getId());
            }
        }
        return set;
    }

    @Override
    public final synchronized Set<String> getWritableCalendarIds(final Context context) {
        // Same null versus empty-set rule as getAllCalendarIds, keeping only entries
        // SelectableCalendar counts as writable, including those with a null readonly flag.
        final List<? extends CalendarInfo> calendars = getCalendars(context);
        Set<String> set = null;
        if(calendars != null) {
            set = new HashSet<String>();
            final Iterator<?> iterator = calendars.iterator();
            while(iterator.hasNext()) {
                final CalendarInfo obj = (CalendarInfo) iterator.next();
                if(new SelectableCalendar(obj).isWritable()) {
                    set.add(obj.getId());
                }
            }
        }
        return set;
    }

    @Override
    public final String getCalendarName(final Context context, final String calendarId) {
        // Linear search that returns the name of the first calendar whose id equals calendarId. It
        // returns null when there is no match or nothing is stored.
        final List<? extends CalendarInfo> calendars = getCalendars(context);
        if (calendars != null) {
          final Iterator<?> iterator = calendars.iterator();
          do {
              if(iterator.hasNext()) {
                  final CalendarInfo obj = (CalendarInfo) iterator.next();
                  if(!obj.getId().equals(calendarId)) {
                      continue;
                  }
                  return obj.getName();
              }
              return null;
            } while(true);
        }
        return null;
    }

    @Override
    public final synchronized void setSelectedCalendars(final Context context, final List<? extends CalendarInfo> calendars,
            final String defaultCalendarId) {
        // The calendars list must not be null, because both loops iterate it directly.
        Log.i(TAG, "setSelectedCalendars");

        // default calendar first, then the rest in their original order
        cachedCalendars = new ArrayList<CalendarInfo>();
        // Two passes put every entry whose id matches the default ahead of the rest, and each pass
        // keeps input order. Example: [A, B, C] with default B gives [B, A, C]. With a null or
        // unknown default the order is unchanged.
        for(final CalendarInfo calendar : calendars) {
            if(defaultCalendarId != null && defaultCalendarId.equals(calendar.getId())) {
                cachedCalendars.add(calendar);
            }
        }
        for(final CalendarInfo calendar : calendars) {
            if(defaultCalendarId == null || !defaultCalendarId.equals(calendar.getId())) {
                cachedCalendars.add(calendar);
            }
        }
        // The cache is already replaced at this point. If serialization fails, this process sees
        // the new list while preferences keep the old JSON.
        final String asString = JsonUtils.toJson(new CalendarsList(cachedCalendars));
        if (asString == null) {
            Log.e(TAG, "setSelectedCalendars(): error writing json");
        } else {
            final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("TimelineSyncConfigurationActivity.SYNCING_SELECTED_CALENDARS_LIST_JSON", asString);
            // commit writes synchronously, so the JSON is in preferences before the method
            // returns.
            edit.commit();
        }
    }

    @Override
    public final void setDefaultCalendarId(final Context context, final String defaultCalendarId) {
        // Re-saves the current list with the given id moved to the front. This is how the default
        // is recorded in this store.
        setSelectedCalendars(context, getCalendars(context), defaultCalendarId);
    }
}
