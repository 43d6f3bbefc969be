/*
 * Bridges the device calendar, reached through CalendarStore, and the timeline service's
 * CalendarInfo and CalendarTimeTriggeredEvent objects. Reads convert each CalendarEvent into a
 * service object with text keys: event ids look like nativecal-<id> and calendar ids look like
 * <id>-<name>, and the parse methods turn these back into numbers. putEvent goes the other way. It
 * loads or creates the CalendarEvent, syncs contacts as INSERTED or DELETED records, writes the
 * fields and saves through the store. The booking type lives in the description as a "Valnomex
 * <Type>" tag, written by applyBookingType and read by calculateBookingType unless a bookingType
 * property exists.
 */
package com.valnomex.android.timeline.calendar;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.valnomex.android.timeline.ui.ProviderCalendarStore;
import com.valnomex.android.utils.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalDate;
import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarInfo;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

public class CalendarEventManager {
    private static final String TAG = CalendarEventManager.class.getSimpleName();

    /**
     * True on Android 4.0 (API 14) and later.
     */
    public static final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    private Context context;
    private CalendarStore store;

    public CalendarEventManager(Context context) {
        this.context = context;
        this.store = CalendarStore.getInstance(this.context);
    }

    /**
     * Removes each whole-word match, using the word as a regex pattern as it stands; the spaces
     * around it stay, so "lunch with Ann" becomes "lunch  Ann".
     */
    private static String removeWord(String source, String wordYouDoNotLove) {
        String regex = String.format("\\b%s\\b", wordYouDoNotLove);
        return source.replaceAll(regex, "");
    }

    /**
     * Builds the calendar key; for example, id 3 and name Work give 3-Work. The parsers split at
     * the first hyphen, so a name like My-Work in 3-My-Work comes back whole.
     */
    private static String toCalendarKey(Calendar calendar) {
        return String.format(Locale.US, "%d-%s", calendar.id, calendar.name);
    }

    /**
     * Converts a stored event into the service object; getId is unboxed by toNativeId, so the
     * event must already have an id.
     */
    private static CalendarTimeTriggeredEvent toTriggeredEvent(CalendarEvent event) {
        CalendarTimeTriggeredEvent result = new CalendarTimeTriggeredEvent();
        result.eventId = toNativeId(event.getId());
        result.calendarId = toCalendarKey(event.getCalendar());
        result.date = event.getStart();
        result.duration = event.getDuration();
        result.meetingTitle = event.getTitle();
        result.location = event.getLocation();
        result.notes = event.getDescription();
        // For all-day events, both date strings are the start's day in UTC, and date becomes local
        // midnight of that same day, so an event stored at UTC midnight keeps its calendar day in
        // any time zone.
        if (event.isAllDay()) {
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            result.allDayEnd = fmt.format(new Date(event.getStart()));
            result.allDayStart = fmt.format(new Date(event.getStart()));
            result.date = new LocalDate(event.getStart(), org.joda.time.DateTimeZone.UTC).toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.getDefault()).getMillis();
        }
        Map<String, String> props = event.getPropertyMap();
        // A bookingType property overrides the description tag; a value that is not a BookingType
        // constant leaves bookingType unset rather than falling back to the tag.
        String bookingType = props.get("bookingType");
        if (bookingType != null) {
            try {
                result.bookingType = BookingType.valueOf(bookingType);
            } catch (IllegalArgumentException ex) {
            }
        } else {
            result.bookingType = calculateBookingType(event.getDescription());
        }
        result.contacts = new ArrayList<CalendarContact>();
        for (Attendee attendee : event.getVisibleContacts()) {
            CalendarContact contact = new CalendarContact(attendee.name, attendee.email, false);
            result.contacts.add(contact);
        }
        return result;
    }

    // Reads the booking type from a "Valnomex <Type>" tag in the description
    private static BookingType calculateBookingType(String description) {
        // Only the first "Valnomex <word>" match counts, and matching is case-sensitive. Unknown
        // words give null.
        if (!StringUtils.anyEmpty(description)) {
            // FANDANGO, STUBHUB and YELP are never returned here, because applyBookingType writes
            // them as Movie, Event and Restaurant.
            Matcher matcher = Pattern.compile("Valnomex (\\w+)").matcher(description);
            if (matcher.find()) {
                String typeName = matcher.group(1);
                if (typeName != null) {
                    if (typeName.equals("Movie")) {
                        return BookingType.MOVIE;
                    } else if (typeName.equals("Event")) {
                        return BookingType.EVENT;
                    } else if (typeName.equals("Restaurant")) {
                        return BookingType.RESTAURANT;
                    } else if (typeName.equals("Business")) {
                        return BookingType.BUSINESS;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Name and email must both be non-null and equal exactly. A contact lacking either never
     * matches, so on each putEvent such a contact is added as a new record and the stored one is
     * removed.
     */
    private static boolean matchesContact(CalendarContact calendarContact, Attendee contact) {
        return calendarContact.getName() != null && calendarContact.getName().equals(contact.name)
                && calendarContact.getEmail() != null && calendarContact.getEmail().equals(contact.email);
    }

    /**
     * Throws if the key has no hyphen, because substring(0, -1) fails, or if the part before the
     * hyphen is not a number.
     */
    public static long parseCalendarId(String calendarKey) {
        return Long.parseLong(calendarKey.substring(0, calendarKey.indexOf('-')));
    }

    /**
     * A null key gives null; a key without a hyphen is returned whole, since indexOf gives -1 and
     * the substring starts at 0.
     */
    public static String parseCalendarName(String calendarKey) {
        return calendarKey != null ? calendarKey.substring(calendarKey.indexOf('-') + 1) : null;
    }

    /**
     * Lists every calendar the store reports, hidden ones included, each keyed by toCalendarKey.
     */
    public final List<? extends CalendarInfo> getCalendars() {
        List<CalendarInfo> result = new ArrayList<CalendarInfo>();
        for (Calendar calendar : this.store.getCalendars()) {
            result.add(new CalendarInfo(toCalendarKey(calendar), calendar.name, calendar.visible, false, calendar.primary));
        }
        return result;
    }

    /**
     * A null id counts as native, so callers must check for null before parsing, as getEvent does.
     */
    private static boolean isNativeEventId(String eventId) {
        return eventId == null || eventId.startsWith("nativecal-");
    }

    private static long parseNativeId(String nativeId) {
        // Removes every nativecal- occurrence and parses the rest, so nativecal-42 gives 42;
        // anything non-numeric throws NumberFormatException.
        return Long.valueOf(nativeId.replace("nativecal-", ""));
    }

    private static String toNativeId(long nativeId) {
        return String.format(Locale.US, "%s%d", "nativecal-", nativeId);
    }

    /**
     * Writes the booking tag into a description in one of three ways. An empty description becomes
     * just the tag. An existing tag has its word replaced, or is removed entirely when bt is null
     * or maps to no name. Otherwise the tag is appended after a blank line, so "Notes" with EVENT
     * becomes "Notes\n\nValnomex Event".
     */
    private static String applyBookingType(String original, BookingType bt) {
        String btwName = null;
        if (bt != null) {
            switch (bt) {
            case MOVIE:
            case FANDANGO:
                btwName = "Movie";
                break;
            case EVENT:
            case STUBHUB:
                btwName = "Event";
                break;
            case RESTAURANT:
            case YELP:
                btwName = "Restaurant";
                break;
            case BUSINESS:
                btwName = "Business";
                break;
            }
        }
        // With an empty description and no tag name, the original empty or null value is returned
        // unchanged.
        if (StringUtils.anyEmpty(original)) {
            if (btwName != null) {
                original = "Valnomex " + btwName;
            }
        } else {
            Matcher matcher = Pattern.compile("Valnomex (\\w+)").matcher(original);
            if (matcher.find()) {
                if (btwName == null) {
                    original = original.substring(0, matcher.start()) + original.substring(matcher.end());
                } else {
                    // Only group 1 is replaced, so the Valnomex prefix and the surrounding text
                    // stay; "Valnomex Movie" with RESTAURANT becomes "Valnomex Restaurant".
                    original = original.substring(0, matcher.start(1)) + btwName + original.substring(matcher.end(1));
                }
            } else if (btwName != null) {
                original += "\n\nValnomex " + btwName;
            }
        }
        return original;
    }

    /**
     * Asks the store for the range from the day to the same day, then drops events whose calendar
     * ProviderCalendarStore reports as hidden.
     */
    public final Collection<CalendarTimeTriggeredEvent> getEventsForDay(LocalDate startTime) {
        List<CalendarEvent> nativeEvents = this.store.getEvents(startTime, startTime);
        List<CalendarTimeTriggeredEvent> result = new ArrayList<CalendarTimeTriggeredEvent>();
        for (CalendarEvent nativeEvent : nativeEvents) {
            if (ProviderCalendarStore.isCalendarVisible(this.context, nativeEvent.getCalendar().id)) {
                result.add(toTriggeredEvent(nativeEvent));
            }
        }
        return result;
    }

    public final Collection<CalendarTimeTriggeredEvent> searchEvents(LocalDate startTime, LocalDate endTime, String lookFor) {
        List<CalendarEvent> nativeEvents;
        if (StringUtils.anyEmpty(lookFor)) {
            nativeEvents = this.store.getEvents(startTime, endTime);
        } else {
            // Strip filler words from the query before searching
            String query = lookFor == null ? null
                    : removeWord(removeWord(removeWord(removeWord(removeWord(removeWord(removeWord(removeWord(
                            removeWord(removeWord(lookFor, "meetings"), "meeting"), "appointments"), "appointment"),
                            "about"), "with"), "for"), "before"), "from"), "which");
            // After stripping, the query may be blank or contain doubled spaces; it is passed to
            // the store as it is.
            nativeEvents = this.store.searchEvents(startTime, endTime, query);
        }
        List<CalendarTimeTriggeredEvent> result = new ArrayList<CalendarTimeTriggeredEvent>();
        for (CalendarEvent nativeEvent : nativeEvents) {
            if (ProviderCalendarStore.isCalendarVisible(this.context, nativeEvent.getCalendar().id)) {
                result.add(toTriggeredEvent(nativeEvent));
            }
        }
        return result;
    }

    /**
     * Returns null for a null id, for an id without the nativecal- prefix, and for a native id the
     * store does not find.
     */
    public final CalendarTimeTriggeredEvent getEvent(String eventId) {
        CalendarTimeTriggeredEvent result = null;
        if (isNativeEventId(eventId)) {
            long nativeId;
            // isNativeEventId accepts null, so this check keeps null from reaching parseNativeId.
            if (eventId == null) {
                return null;
            }

            nativeId = parseNativeId(eventId);

            CalendarEvent nativeEvent = store.getEvent(nativeId);
            if (nativeEvent != null) {
                result = toTriggeredEvent(nativeEvent);
            }
        }
        return result;
    }

    /**
     * Creates or updates a device event from the service object, then writes the saved event's id
     * back into it; a null calendar id only logs an error.
     */
    public final void putEvent(CalendarTimeTriggeredEvent event) {
        if (event.getCalendarId() == null) {
            Log.e(TAG, "put event with null calendar");
        } else {
            CalendarEvent nativeEvent;
            boolean isNew = false;
            // A missing event id means a new event: its calendar is looked up from the key, and it
            // gets a default reminder and all given contacts.
            if (event.getEventId() == null) {
                Calendar nativeCal = store.getCalendar(parseCalendarId(event.getCalendarId()));
                nativeEvent = new CalendarEvent(nativeCal);
                nativeEvent.addReminder();
                isNew = true;
            } else {
                // store.getEvent may return null for an unknown id; such an event is not saved.
                nativeEvent = store.getEvent(parseNativeId(event.getEventId()));
                if (nativeEvent == null) {
                    Log.e(TAG, "put event with unknown id");
                    return;
                }
            }
            if (isNew) {
                if (event.getContacts() != null) {
                    for (CalendarContact contact : event.getContacts()) {
                        nativeEvent.addContact(contact.getName(), contact.getEmail());
                    }
                }
            } else {
                // Add missing contacts
                for (CalendarContact contact : event.getContacts()) {
                    boolean skip = false;
                    // Matching runs only against visible contacts, so an attendee who is DELETED
                    // or has declined does not count, and the same person is added again as a new
                    // record.
                    for (Attendee nativeContact : nativeEvent.getVisibleContacts()) {
                        if (matchesContact(contact, nativeContact)) {
                            skip = true;
                            break;
                        }
                    }
                    if (!skip) {
                        nativeEvent.addContact(contact.getName(), contact.getEmail());
                    }
                }
                // Remove no longer existing contacts
                for (Attendee nativeContact : new ArrayList<Attendee>(nativeEvent.getVisibleContacts())) {
                    boolean skip = false;
                    for (CalendarContact contact : event.getContacts()) {
                        if (matchesContact(contact, nativeContact)) {
                            skip = true;
                            break;
                        }
                    }
                    if (!skip) {
                        nativeEvent.removeContact(nativeContact);
                    }
                }
            }

            // Apply field changes
            nativeEvent.setDescription(applyBookingType(event.notes, event.getBookingType()));
            nativeEvent.setLocation(event.getLocation());
            // A null duration keeps the stored value, or 0 for a new event.
            if (event.getDuration() != null) {
                nativeEvent.setDuration(event.getDuration());
            }
            nativeEvent.setStart(event.getDate());
            // The timezone is always set to the device default, replacing any stored one.
            nativeEvent.setTimezone(TimeZone.getDefault().getID());
            nativeEvent.setTitle(event.getMeetingTitle());

            // Save event
            store.saveEvent(nativeEvent);
            // The id is unboxed here, so a null id after saving would throw.
            event.setEventId(toNativeId(nativeEvent.getId()));
        }
    }

    public final void deleteEvents(final Collection<String> eventIds) {
        for (String eventId : eventIds) {
            // Ids without the nativecal- prefix are skipped without any message.
            if (isNativeEventId(eventId)) {
                store.deleteEvent(parseNativeId(eventId));
            }
        }
    }
}
