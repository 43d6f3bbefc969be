/*
 * Tracks which reminders are ringing as a set of event ids saved as JSON in the default shared
 * preferences. setRinging does a read-modify-write of that set; getRingingReminders resolves each
 * id to the reminder JSON kept in TimelineDatabase, deserializes it and returns the list sorted by
 * ReminderTimeComparator.
 */
package com.valnomex.android.domains.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RingingReminderStore implements ReminderSource {
    private final static String TAG = RingingReminderStore.class.getSimpleName();

    private static final String PREF_RINGING_REMINDERS = "com.valnomex.android.RingingReminders";

    private SharedPreferences prefs;
    private TimelineDatabase timelineStore;
    private Context context;

    public RingingReminderStore(Context context) {
        // The application context is kept, so the store holds no reference to a short-lived
        // activity passed in.
        this.context = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        timelineStore = TimelineDatabase.getInstance(this.context);
    }

    /**
     * Adding an id already present or removing an absent one leaves the set unchanged, yet it is
     * still written back; apply() updates the preferences in memory at once and writes to disk in
     * the background.
     */
    public final void setRinging(final String eventId, final boolean isRinging) {
        Set<String> ids = loadRingingIds();

        if (isRinging) {
            ids.add(eventId);
        } else {
            ids.remove(eventId);
        }

        String idJson = JsonUtils.toJson(ids);
        prefs.edit().putString(PREF_RINGING_REMINDERS, idJson).apply();
    }

    @Override
    public final List<TimeReminderItem> getRingingReminders() {
        Set<String> reminderIds = loadRingingIds();
        List<TimeReminderItem> reminders = new ArrayList<TimeReminderItem>();

        // Ids whose JSON is no longer in the database are logged and skipped; every stored item is
        // cast to TimeReminderItem.
        for (String curId : reminderIds) {
            String reminderJson = timelineStore.getJsonObject(curId);
            if(reminderJson == null) {
                Log.w(TAG, "No such reminder: " + curId);
                continue;
            }
            TimeReminderItem reminder = (TimeReminderItem)TimelineItemFactory.deserialize(
              reminderJson);
            reminders.add(reminder);
        }

        Collections.sort(reminders, new ReminderTimeComparator(this));
        return reminders;
    }

    /**
     * With nothing stored yet an empty, mutable HashSet is returned, so setRinging can add to it.
     */
    private Set<String> loadRingingIds() {
        String idJson = prefs.getString(PREF_RINGING_REMINDERS, null);
        if (idJson == null) {
            return new HashSet<String>();
        }
        return JsonUtils.parseGenericOrNull(idJson,
            new RingingRemindersTypeReference(this));
    }
}
