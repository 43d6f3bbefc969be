/*
 * Reads and writes the device's calendars and events through the system calendar provider, behind
 * one process-wide instance. Calendar rows are cached, and every event read looks its calendar id
 * up in that cache, dropping events whose calendar is not there. Each event read is filled with
 * its attendees, reminders and extended properties by one further query each, and saveEvent writes
 * the event row before its pending attendee and reminder rows, which need its id.
 */
package com.valnomex.android.timeline.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.ExtendedProperties;
import android.provider.CalendarContract.Reminders;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * The device's calendars and events, read from and written to the system calendar provider.
 * Calendars are read once and kept until refreshCalendars().
 */
public class CalendarStore {
    private static CalendarStore instance;

    private final ContentResolver resolver;
    /**
     * Null until the first getCalendars or refreshCalendars; afterwards it holds the rows of the
     * last refresh.
     */
    private List<Calendar> calendars;

    private CalendarStore(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * Synchronized so two threads cannot create two stores; the application context keeps no
     * activity alive.
     */
    public static synchronized CalendarStore getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarStore(context.getApplicationContext());
        }
        return instance;
    }

    public final synchronized List<Calendar> getCalendars() {
        if (this.calendars == null) {
            refreshCalendars();
        }
        // The list is copied, but the Calendar objects in it are the cached ones, so changing a
        // field on one changes the cache until the next refresh.
        return new ArrayList<Calendar>(this.calendars);
    }

    public final synchronized void refreshCalendars() {
        List<Calendar> result = new ArrayList<Calendar>();
        // The column order fixes the indexes 0 to 4 read below.
        Cursor c = this.resolver.query(Calendars.CONTENT_URI, new String[] { Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME,
                Calendars.VISIBLE, Calendars.IS_PRIMARY, Calendars.SYNC_EVENTS }, null, null, null);
        // With a null cursor an empty list is cached, and getCalendars returns it until the next
        // refresh.
        if (c != null) {
            while (c.moveToNext()) {
                // The provider stores these flags as integers; any nonzero value reads as true.
                result.add(new Calendar(c.getLong(0), c.getString(1), c.getInt(2) != 0, c.getInt(3) != 0, c.getInt(4) != 0));
            }
            c.close();
        }
        this.calendars = result;
    }

    public final Calendar getCalendar(long id) {
        // A linear scan over a fresh copy; returns null when no cached calendar has this id.
        for (Calendar calendar : getCalendars()) {
            if (calendar.id == id) {
                return calendar;
            }
        }
        return null;
    }

    /**
     * Writes only the visible and sync flags; name and primary are not written, and the cache is
     * not refreshed.
     */
    public final void save(Calendar calendar) {
        ContentValues values = new ContentValues();
        values.put(Calendars.VISIBLE, calendar.visible ? 1 : 0);
        values.put(Calendars.SYNC_EVENTS, calendar.syncEnabled ? 1 : 0);
        this.resolver.update(ContentUris.withAppendedId(Calendars.CONTENT_URI, calendar.id), values, null, null);
    }

    /**
     * Events starting on the days from start to end, both included.
     */
    public final List<CalendarEvent> getEvents(LocalDate start, LocalDate end) {
        // Start times are compared in milliseconds, passed as strings because selection arguments
        // are strings. With start equal to end the range is that day's midnight, included, up to
        // the next midnight, excluded.
        return queryEvents(Events.DTSTART + " >= ? AND " + Events.DTSTART + " < ?", new String[] { millis(start), millis(end.plusDays(1)) });
    }

    public final List<CalendarEvent> searchEvents(LocalDate start, LocalDate end, String query) {
        // The query is trimmed and wrapped in % so it matches anywhere in the title, location or
        // description; the same pattern is bound three times.
        return queryEvents(Events.DTSTART + " >= ? AND " + Events.DTSTART + " < ? AND (" + Events.TITLE + " LIKE ? OR "
                + Events.EVENT_LOCATION + " LIKE ? OR " + Events.DESCRIPTION + " LIKE ?)",
                new String[] { millis(start), millis(end.plusDays(1)), "%" + query.trim() + "%", "%" + query.trim() + "%", "%" + query.trim() + "%" });
    }

    public final CalendarEvent getEvent(long id) {
        List<CalendarEvent> events = queryEvents(Events._ID + " = ?", new String[] { String.valueOf(id) });
        // An id matches at most one row; null also comes back when the event's calendar is not
        // cached.
        return events.isEmpty() ? null : events.get(0);
    }

    private static String millis(LocalDate day) {
        // Midnight in the device's default time zone, as Joda's start of day uses it.
        return String.valueOf(day.toDateTimeAtStartOfDay().getMillis());
    }

    private List<CalendarEvent> queryEvents(String selection, String[] args) {
        List<CalendarEvent> result = new ArrayList<CalendarEvent>();
        // Column order fixes the indexes 0 to 11 read below; rows come sorted by start, earliest
        // first.
        Cursor c = this.resolver.query(Events.CONTENT_URI, new String[] { Events._ID, Events.CALENDAR_ID, Events.ORGANIZER, Events.TITLE,
                Events.EVENT_LOCATION, Events.DESCRIPTION, Events.DTSTART, Events.DTEND, Events.EVENT_TIMEZONE, Events.ALL_DAY,
                Events.RRULE, Events.ACCESS_LEVEL }, selection, args, Events.DTSTART + " ASC");
        if (c == null) {
            return result;
        }
        while (c.moveToNext()) {
            CalendarEvent event = new CalendarEvent();
            event.id = c.getLong(0);
            event.calendar = getCalendar(c.getLong(1));
            // An event of a calendar added after the cache was filled is skipped until
            // refreshCalendars runs.
            if (event.calendar == null) {
                continue;
            }
            event.organizer = c.getString(2);
            event.title = c.getString(3);
            event.location = c.getString(4);
            event.description = c.getString(5);
            event.start = c.getLong(6);
            // Duration is end minus start: start 0 and end 3,600,000 give one hour; a null end
            // gives 0.
            event.duration = c.isNull(7) ? 0 : c.getLong(7) - event.start;
            event.timezone = c.getString(8);
            event.allDay = c.getInt(9) != 0;
            event.repeatRule = c.getString(10);
            event.accessLevel = c.getInt(11);
            // Three more queries for every event, so N matching events cost 3N + 1 queries.
            event.setContacts(loadContacts(event.id));
            event.setReminders(loadReminders(event.id));
            event.setProperties(loadProperties(event.id));
            result.add(event);
        }
        c.close();
        return result;
    }

    private List<Attendee> loadContacts(long eventId) {
        List<Attendee> result = new ArrayList<Attendee>();
        Cursor c = this.resolver.query(Attendees.CONTENT_URI, new String[] { Attendees._ID, Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_EMAIL,
                Attendees.ATTENDEE_TYPE, Attendees.ATTENDEE_STATUS }, Attendees.EVENT_ID + " = ?", new String[] { String.valueOf(eventId) }, null);
        if (c != null) {
            while (c.moveToNext()) {
                result.add(new Attendee(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4)));
            }
            c.close();
        }
        return result;
    }

    private List<Reminder> loadReminders(long eventId) {
        List<Reminder> result = new ArrayList<Reminder>();
        Cursor c = this.resolver.query(Reminders.CONTENT_URI, new String[] { Reminders._ID, Reminders.MINUTES, Reminders.METHOD },
                Reminders.EVENT_ID + " = ?", new String[] { String.valueOf(eventId) }, null);
        if (c != null) {
            while (c.moveToNext()) {
                result.add(new Reminder(c.getLong(0), c.getLong(1), c.getInt(2)));
            }
            c.close();
        }
        return result;
    }

    private List<Property> loadProperties(long eventId) {
        List<Property> result = new ArrayList<Property>();
        Cursor c = this.resolver.query(ExtendedProperties.CONTENT_URI, new String[] { ExtendedProperties._ID, ExtendedProperties.NAME,
                ExtendedProperties.VALUE }, ExtendedProperties.EVENT_ID + " = ?", new String[] { String.valueOf(eventId) }, null);
        if (c != null) {
            while (c.moveToNext()) {
                result.add(new Property(c.getLong(0), c.getString(1), c.getString(2)));
            }
            c.close();
        }
        return result;
    }

    /**
     * Inserts a new event (and gives it its id) or updates a stored one, then writes the pending
     * contact and reminder changes.
     */
    public final void saveEvent(CalendarEvent event) {
        ContentValues values = new ContentValues();
        // The event must have a calendar, or this line throws.
        values.put(Events.CALENDAR_ID, event.calendar.id);
        values.put(Events.TITLE, event.title);
        values.put(Events.EVENT_LOCATION, event.location);
        values.put(Events.DESCRIPTION, event.description);
        values.put(Events.DTSTART, event.start);
        // The end is rebuilt as start plus duration, the reverse of how queryEvents derived the
        // duration.
        values.put(Events.DTEND, event.start + event.duration);
        values.put(Events.EVENT_TIMEZONE, event.timezone);
        values.put(Events.ALL_DAY, event.allDay ? 1 : 0);
        // A null id means the event is not stored yet; the new row's id is parsed from the
        // returned URI and kept on the event, so a second save updates instead of inserting.
        if (event.id == null) {
            event.id = ContentUris.parseId(this.resolver.insert(Events.CONTENT_URI, values));
        } else {
            this.resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, event.id), values, null, null);
        }
        // Only INSERTED and DELETED entries are written; NORMAL ones are left as stored.
        for (Attendee contact : event.getContacts()) {
            if (contact.state == RecordState.INSERTED) {
                ContentValues v = new ContentValues();
                v.put(Attendees.EVENT_ID, event.id);
                v.put(Attendees.ATTENDEE_NAME, contact.name);
                v.put(Attendees.ATTENDEE_EMAIL, contact.email);
                v.put(Attendees.ATTENDEE_TYPE, contact.type);
                v.put(Attendees.ATTENDEE_STATUS, contact.status);
                contact.id = ContentUris.parseId(this.resolver.insert(Attendees.CONTENT_URI, v));
                // Marked NORMAL with its new id, so saving again does not insert it twice.
                contact.state = RecordState.NORMAL;
            } else if (contact.state == RecordState.DELETED) {
                this.resolver.delete(ContentUris.withAppendedId(Attendees.CONTENT_URI, contact.id), null, null);
                event.purgeContact(contact);
            }
        }
        for (Reminder reminder : event.getReminders()) {
            if (reminder.state == RecordState.INSERTED) {
                ContentValues v = new ContentValues();
                v.put(Reminders.EVENT_ID, event.id);
                v.put(Reminders.MINUTES, reminder.minutes);
                v.put(Reminders.METHOD, reminder.method);
                // As with attendees, the new id and NORMAL state stop a second save from inserting
                // the reminder again.
                reminder.id = ContentUris.parseId(this.resolver.insert(Reminders.CONTENT_URI, v));
                reminder.state = RecordState.NORMAL;
            } else if (reminder.state == RecordState.DELETED) {
                this.resolver.delete(ContentUris.withAppendedId(Reminders.CONTENT_URI, reminder.id), null, null);
            }
        }
    }

    public final void deleteEvent(long id) {
        // Deletes by id only; nothing cached here refers to events, so nothing else changes.
        this.resolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, id), null, null);
    }
}
