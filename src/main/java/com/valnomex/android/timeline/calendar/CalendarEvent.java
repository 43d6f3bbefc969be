/*
 * Holds one calendar event in memory with its attendee, reminder and property records, and tracks
 * pending edits to those records through each record's RecordState. Records added through
 * addContact or addReminder start as INSERTED. Removing a record drops it from the list if it was
 * never committed, or marks it DELETED and keeps it so the deletion can still be applied.
 * getVisibleContacts and getPropertyMap skip DELETED records, and getVisibleContacts also skips
 * declined attendees through EventFilter. The list setters and getters copy the list, so the
 * caller's list and the event's list never alias, though the record objects are shared.
 */
package com.valnomex.android.timeline.calendar;

import android.provider.CalendarContract;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Reminders;

import com.valnomex.android.utils.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarEvent {
    /**
     * Holds every attendee record, including INSERTED ones not yet saved and DELETED ones kept so
     * their removal can still be applied.
     */
    private List<Attendee> contacts = new ArrayList<Attendee>();
    private List<Reminder> reminders = new ArrayList<Reminder>();
    private List<Property> properties = new ArrayList<Property>();
    /**
     * Null for an event built with the Calendar constructor; CalendarEventManager unboxes getId
     * into a long, so the id must be set before the event is converted.
     */
    Long id;
    Calendar calendar;
    String organizer;
    String title;
    String location;
    String description;
    /**
     * Start time in epoch milliseconds, since CalendarEventManager passes it straight to
     * java.util.Date.
     */
    long start;
    long duration;
    String timezone;
    boolean allDay;
    String repeatRule;
    /**
     * Compared with the CalendarContract.Events ACCESS_* constants in describe; any other value
     * prints as unknown.
     */
    int accessLevel;

    /**
     * Leaves all reference fields null and primitives zero, while the three record lists are still
     * created by their field initializers.
     */
    CalendarEvent() {
    }

    /**
     * Starts a blank, unsaved event in the given calendar with empty record lists; the explicit
     * assignments equal the Java defaults.
     */
    public CalendarEvent(Calendar calendar) {
        this.id = null;
        this.calendar = calendar;
        this.organizer = null;
        this.title = null;
        this.location = null;
        this.description = null;
        this.start = 0;
        this.duration = 0;
        this.timezone = null;
        this.allDay = false;
        this.repeatRule = null;
        this.accessLevel = 0;
    }

    /**
     * Deep-copies the record lists so edits to the copy never touch the source's records. The
     * Calendar reference is shared, not copied.
     */
    public CalendarEvent(CalendarEvent copyOf) {
        this.id = copyOf.id;
        this.calendar = copyOf.calendar;
        this.organizer = copyOf.organizer;
        this.title = copyOf.title;
        this.location = copyOf.location;
        this.description = copyOf.description;
        this.start = copyOf.start;
        this.duration = copyOf.duration;
        this.timezone = copyOf.timezone;
        this.allDay = copyOf.allDay;
        this.repeatRule = copyOf.repeatRule;
        this.accessLevel = copyOf.accessLevel;
        // Each record is rebuilt through its copy constructor; Reminder and Property copies reset
        // state to NORMAL, so their pending INSERTED or DELETED marks do not carry over.
        for (Attendee c : copyOf.contacts) {
            this.contacts.add(new Attendee(c));
        }
        for (Reminder r : copyOf.reminders) {
            this.reminders.add(new Reminder(r));
        }
        for (Property p : copyOf.properties) {
            this.properties.add(new Property(p));
        }
    }

    @Override
    public String toString() {
        // A null title or location prints as the text null.
        return String.format("%s (%s)", this.title, this.location);
    }

    /**
     * Builds a multi-line debug dump of every field and record, wrapped in <CalendarEvent ...>;
     * Reminder and Property lines include their RecordState through their own toString.
     */
    public final String describe() {
        StringBuilder result = new StringBuilder();
        String newLine = "\n";

        result.append(String.format("<CalendarEvent '%s'", this.title));
        result.append(newLine);

        result.append(String.format("  id: %d", this.id));
        result.append(newLine);
        result.append(String.format("  calendar: %s", this.calendar));
        result.append(newLine);
        result.append(String.format("  organizer: %s", this.organizer));
        result.append(newLine);
        result.append(String.format("  location: %s", this.location));
        result.append(newLine);
        result.append(String.format("  description: %s", this.description));
        result.append(newLine);
        result.append(String.format("  start: %d", this.start));
        result.append(newLine);
        result.append(String.format("  duration: %d", this.duration));
        result.append(newLine);
        result.append(String.format("  timezone: %s", this.timezone));
        result.append(newLine);
        result.append(String.format("  allDay? %b", this.allDay));
        result.append(newLine);
        result.append(String.format("  repeatRule: %s", this.repeatRule));
        result.append(newLine);
        String accessLevelName = "unknown";
        // Any value other than the four ACCESS_* constants keeps the name unknown.
        switch (this.accessLevel) {
            case CalendarContract.Events.ACCESS_DEFAULT:
                accessLevelName = "ACCESS_DEFAULT";
                break;
            case CalendarContract.Events.ACCESS_CONFIDENTIAL:
                accessLevelName = "ACCESS_CONFIDENTIAL";
                break;
            case CalendarContract.Events.ACCESS_PRIVATE:
                accessLevelName = "ACCESS_PRIVATE";
                break;
            case CalendarContract.Events.ACCESS_PUBLIC:
                accessLevelName = "ACCESS_PUBLIC";
                break;
        }
        result.append(String.format("  calendarAccessLevel: %s", accessLevelName));
        result.append(newLine);

        result.append(String.format("  contacts:"));
        result.append(newLine);
        for (Attendee contact : this.contacts) {
            result.append(String.format("    %s", contact));
            result.append(newLine);
        }

        result.append(String.format("  reminders:"));
        result.append(newLine);
        for (Reminder reminder : this.reminders) {
            result.append(String.format("    %s", reminder));
            result.append(newLine);
        }

        result.append(String.format("  properties:"));
        result.append(newLine);
        for (Property prop : this.properties) {
            result.append(String.format("    %s", prop));
            result.append(newLine);
        }

        result.append(String.format(">"));
        return result.toString();
    }

    // GETTERS AND SETTERS
    public final Long getId() {
        return this.id;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean isAllDay() {
        return this.allDay;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setStart(long start) {
        this.start = start;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Adds an attendee with no id, TYPE_NONE and ATTENDEE_STATUS_NONE, marked INSERTED; duplicates
     * are not checked, so two calls with the same name and email add two records.
     */
    public final void addContact(String name, String email) {
        Attendee contact = new Attendee(null, name, email, Attendees.TYPE_NONE, Attendees.ATTENDEE_STATUS_NONE);
        contact.state = RecordState.INSERTED;
        this.contacts.add(contact);
    }

    /**
     * Follows the same rule as removeReminder: an INSERTED contact leaves the list, and any other
     * contact stays marked DELETED. The assert runs only with assertions enabled, and it fails if
     * the INSERTED contact is not in this event's list.
     */
    public final void removeContact(Attendee contact) {
        if (contact.state == RecordState.INSERTED) {
            boolean removed = this.contacts.remove(contact);
            assert removed;
        } else {
            contact.state = RecordState.DELETED;
        }
    }

    /**
     * Runs EventFilter over the list into a new list, leaving out DELETED and declined attendees;
     * the Attendee objects are the event's own, so passing one back to removeContact acts on this
     * event.
     */
    public final List<Attendee> getVisibleContacts() {
        Predicate filter = new EventFilter(this);
        List<Attendee> visible = new ArrayList<Attendee>(this.contacts.size());
        for (Attendee contact : this.contacts) {
            if (filter.test(contact)) {
                visible.add(contact);
            }
        }
        return visible;
    }

    /**
     * Shallow copy: the list is new, but the Attendee objects are the event's own, so changing
     * their state changes the event.
     */
    public final List<Attendee> getContacts() {
        return new ArrayList<Attendee>(this.contacts);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the event,
     * although the Attendee objects are still shared.
     */
    public final void setContacts(List<Attendee> contacts) {
        this.contacts = new ArrayList<Attendee>(contacts);
    }

    /**
     * Drops the record outright whatever its state, unlike removeContact, which keeps committed
     * records marked DELETED.
     */
    public final void purgeContact(Attendee contact) {
        this.contacts.remove(contact);
    }

    public final List<Reminder> getReminders() {
        return new ArrayList<Reminder>(this.reminders);
    }

    public final void setReminders(List<Reminder> reminders) {
        this.reminders = new ArrayList<Reminder>(reminders);
    }

    public final void setProperties(List<Property> properties) {
        this.properties = new ArrayList<Property>(properties);
    }

    /**
     * Adds an INSERTED reminder with 10 minutes and METHOD_DEFAULT; CalendarEventManager.putEvent
     * calls this once for each event it creates.
     */
    public final void addReminder() {
        long minutes = 10;
        Reminder reminder = new Reminder(null, minutes, Reminders.METHOD_DEFAULT);
        reminder.state = RecordState.INSERTED;
        this.reminders.add(reminder);
    }

    /**
     * Maps names to values from every property not marked DELETED, INSERTED ones included; when
     * two such properties share a name, the later one in the list wins.
     */
    public final Map<String, String> getPropertyMap() {
        Map<String, String> propertyMap = new HashMap<String, String>();
        for (Property prop : this.properties) {
            if (prop.state != RecordState.DELETED) {
                propertyMap.put(prop.name, prop.value);
            }
        }
        return propertyMap;
    }

    /**
     * A reminder that was never committed is dropped from the list. A committed one stays but is
     * marked DELETED, so the deletion can still be applied to the stored row.
     */
    public final void removeReminder(Reminder reminder) {
        // List.remove uses equals, and Reminder does not override it, so only this exact object is
        // removed.
        if (reminder.state == RecordState.INSERTED) {
            this.reminders.remove(reminder);
        } else {
            reminder.state = RecordState.DELETED;
        }
    }
}
