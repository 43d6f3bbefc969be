package com.valnomex.android.domains.calendar;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.valnomex.android.account.AuthListener;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.SyncCredentials;
import com.valnomex.android.timeline.sync.SyncManager;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.valnomex.service.calendar.ContactGroup;
import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

/**
 * The screens' way to the timeline: items are saved and removed through the timeline service
 * (device calendar for calendar events, the timeline database for the rest) and read back from
 * the same stores. A true finish argument closes the activity DELAY_MILLIS later, so the user
 * sees the confirmation first.
 */
public final class CalendarEventHelper {
    /**
     * 1500 ms, a 1.5 second pause before the screen closes.
     */
    public static final long DELAY_MILLIS = 1500;

    private CalendarEventHelper() {
    }

    public static void saveEvent(Activity activity, TimelineItem item, boolean finish) {
        // The close timer starts right away and does not wait for the auth token or the store to
        // finish.
        saveEvents(activity, Collections.singletonList(item));
        finishLater(activity, finish);
    }

    public static void saveEvents(Activity activity, Collection<? extends TimelineItem> items) {
        withCredentials(activity, items, null);
    }

    /**
     * Stores a changed item (a switch turned on or off, a timer set) the same way as a new one.
     */
    public static void syncEvent(Activity activity, TimelineItem item, boolean finish) {
        // Identical to saveEvent. Stored items are replaced by id rather than sent as a separate
        // update.
        saveEvent(activity, item, finish);
    }

    public static void removeEvent(Activity activity, TimelineItem item, boolean finish) {
        // A removal sends only the id, so the item needs nothing but getEventId.
        withCredentials(activity, null, Collections.singletonList(item.getEventId()));
        finishLater(activity, finish);
    }

    /**
     * With a chosen Google account the change is made once its token is in, with its credentials,
     * so it also goes up to the platform's timeline; without one, or when no token comes, the
     * change stays on the device until a later push.
     */
    private static void withCredentials(final Activity activity, final Collection<? extends TimelineItem> items,
            final Collection<String> removedIds) {
        GoogleAuthManager authManager = GoogleAuthManager.getInstance(activity);
        // With no account chosen, the change is made at once without credentials and no sign-in is
        // attempted.
        if (authManager.account == null) {
            change(activity, items, removedIds, null);
            return;
        }
        authManager.authenticate(activity, new AuthListener() {
            @Override
            public void onTokenReceived(Account userAccount, String authAccountName, String authToken) {
                change(activity, items, removedIds, new SyncCredentials(authToken, authAccountName));
            }

            @Override
            public void onCancelled() {
                // Cancelling or failing to sign in still stores the change locally.
                change(activity, items, removedIds, null);
            }

            @Override
            public void onAuthError(Throwable exception) {
                change(activity, items, removedIds, null);
            }
        }, false);
    }

    private static void change(Activity activity, Collection<? extends TimelineItem> items,
            Collection<String> removedIds, SyncCredentials credentials) {
        SyncManager syncManager = SyncManager.create(activity);
        // bind comes before the call and unbind after it.
        syncManager.bind();
        // Callers pass exactly one non-null collection: items for a save, ids for a removal.
        if (items != null) {
            syncManager.saveEvents(items, credentials);
        } else {
            syncManager.deleteEvents(removedIds, credentials);
        }
        syncManager.unbind();
    }

    private static void finishLater(final Activity activity, boolean finish) {
        if (finish) {
            // The no-argument Handler needs a Looper on the calling thread, so this must run on
            // the main thread or another looper thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, DELAY_MILLIS);
        }
    }

    /**
     * A stored item by id: calendar events from the device calendar, the rest from the timeline
     * database; null when there is none.
     */
    public static TimelineItem findItem(Context context, String eventId) {
        // Before ICS the device calendar is not read, and every lookup goes to the timeline
        // database.
        if (CalendarEventManager.IS_ICS_OR_LATER) {
            CalendarTimeTriggeredEvent event = new CalendarEventManager(context).getEvent(eventId);
            // An id that is not in the calendar falls through to the database.
            if (event != null) {
                return TimelineItemFactory.createCalendarItem(event);
            }
        }
        String json = TimelineDatabase.getInstance(context).getJsonObject(eventId);
        // A stored entry that fails to deserialize comes back as null, the same as a missing one.
        return json != null ? TimelineItemFactory.deserialize(json) : null;
    }

    public static List<AlarmItem> findAllItems(Context context) {
        List<AlarmItem> result = new ArrayList<AlarmItem>();
        // A range of 0 to Long.MAX_VALUE covers every non-negative time.
        for (TimelineItem item : loadItems(context, 0, Long.MAX_VALUE)) {
            if (item instanceof AlarmItem) {
                result.add((AlarmItem) item);
            }
        }
        return result;
    }

    /**
     * Time reminders between from and to; a null bound leaves that side open.
     */
    public static List<TimeReminderItem> findItemsInRange(Context context, Long from, Long to) {
        List<TimeReminderItem> result = new ArrayList<TimeReminderItem>();
        for (TimelineItem item : loadItems(context, from != null ? from : 0, to != null ? to : Long.MAX_VALUE)) {
            if (item instanceof TimeReminderItem) {
                result.add((TimeReminderItem) item);
            }
        }
        return result;
    }

    private static List<TimelineItem> loadItems(Context context, long from, long to) {
        List<TimelineItem> result = new ArrayList<TimelineItem>();
        for (String json : TimelineDatabase.getInstance(context).queryJsonObjectsBetween(from, to)) {
            TimelineItem item = TimelineItemFactory.deserialize(json);
            // Entries that do not deserialize are skipped, so the list may be shorter than the
            // query result.
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Device calendar events matching the query between from and to; without a start the search
     * begins today, without an end it runs for a year.
     */
    public static List<CalendarItem> findCalendarEvents(Context context, String query, Long from, Long to) {
        // Millis are cut to a date in the default zone, so the time of day is dropped.
        LocalDate start = from != null ? new LocalDate(from.longValue()) : LocalDate.now();
        // An open end is one year after the start, e.g. 10 March to 10 March of the next year.
        LocalDate end = to != null ? new LocalDate(to.longValue()) : start.plusYears(1);
        List<CalendarItem> result = new ArrayList<CalendarItem>();
        for (CalendarTimeTriggeredEvent event : new CalendarEventManager(context).searchEvents(start, end, query)) {
            result.add(TimelineItemFactory.createCalendarItem(event));
        }
        return result;
    }

    /**
     * Contact names, title and location, space separated; empty when none is given.
     */
    public static String buildSearchQuery(List<ContactGroup> contacts, String title, String location) {
        StringBuilder query = new StringBuilder();
        if (contacts != null) {
            for (ContactGroup group : contacts) {
                // Groups without an original name add nothing.
                if (group.getOriginalName() != null) {
                    query.append(group.getOriginalName()).append(' ');
                }
            }
        }
        if (!StringUtils.anyEmpty(title)) {
            query.append(title).append(' ');
        }
        if (!StringUtils.anyEmpty(location)) {
            query.append(location);
        }
        // trim drops the trailing space, e.g. title "Lunch" with no location gives "Lunch".
        return query.toString().trim();
    }

    public static String formatContactName(CalendarContact contact) {
        // An empty or missing name falls back to the email.
        return !StringUtils.anyEmpty(contact.getName()) ? contact.getName() : contact.getEmail();
    }
}
