/*
 * Exercises CalendarEventManager against FakeCalendarProvider, registered under the calendar
 * authority, with one visible calendar of id 1 named Home. Each test stores a one-hour lunch event
 * at noon tomorrow through putEvent. It then reads the event back by day, by id or by search, and
 * checks updates, deletions and calendar visibility through ProviderCalendarStore.
 */
package com.valnomex.android.timeline.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;

import com.valnomex.android.timeline.ui.ProviderCalendarStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

/** The device's calendar (the system calendar provider) through CalendarEventManager. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventManagerTest {
    /**
     * Fixed when the test instance is built; the event sits at noon of this day, so day queries
     * for tomorrow reach it and those for the day after miss it.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);
    private Context context;
    private CalendarEventManager manager;

    @Before
    public void aHomeCalendar() {
        context = RuntimeEnvironment.getApplication();
        // Registers the fake provider so that the content resolver routes CalendarContract URIs to
        // it.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        // The stored event reports its calendar as "1-Home", this id and the display name joined
        // by a hyphen; setCalendarVisible toggles the same id.
        home.put(CalendarContract.Calendars._ID, 1);
        home.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home");
        context.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        ProviderCalendarStore.setCalendarVisible(context, 1, true);
        manager = new CalendarEventManager(context);
    }

    /** "schedule lunch with Sam tomorrow at noon": a new event with no id, as the screens make it. */
    private CalendarTimeTriggeredEvent lunch() {
        CalendarTimeTriggeredEvent event = new CalendarTimeTriggeredEvent();
        event.setCalendarId("1-Home");
        event.setMeetingTitle("Lunch with Sam");
        // Noon is the start of the day plus 12 hours in the default zone; 3600000 ms is one hour.
        event.setDate(tomorrow.toDateTimeAtStartOfDay().plusHours(12).getMillis());
        event.setDuration(3600000L);
        event.setContacts(new ArrayList<CalendarContact>(Collections.singletonList(new CalendarContact("Sam", "sam@example.com", false))));
        // putEvent gives the event an id, expected to start with "nativecal-", which the later
        // tests use to read or delete it.
        manager.putEvent(event);
        return event;
    }

    @Test
    public void aNewEventIsStoredInTheCalendarAndListedOnItsDayOnly() {
        CalendarTimeTriggeredEvent put = lunch();
        assertTrue(put.getEventId().startsWith("nativecal-"));

        Collection<CalendarTimeTriggeredEvent> day = manager.getEventsForDay(tomorrow);
        assertEquals(1, day.size());
        CalendarTimeTriggeredEvent stored = day.iterator().next();
        assertEquals(put.getEventId(), stored.getEventId());
        assertEquals("1-Home", stored.getCalendarId());
        assertEquals("Lunch with Sam", stored.getMeetingTitle());
        assertEquals(put.getDate(), stored.getDate());
        assertEquals(Long.valueOf(3600000L), stored.getDuration());
        assertEquals("sam@example.com", stored.getContacts().get(0).getEmail());
        // The day after the event must be empty, so the listing is bounded to the event's own day.
        assertTrue(manager.getEventsForDay(tomorrow.plusDays(1)).isEmpty());
    }

    /** "move my lunch to 1 pm", then "cancel lunch"; a guest left out of the change is removed. */
    @Test
    public void anEventIsMovedThenDeleted() {
        CalendarTimeTriggeredEvent event = lunch();
        // Moves the event forward one hour, from noon to 1 pm, and clears its guests in the same
        // put.
        event.setDate(event.getDate() + 3600000L);
        event.setContacts(new ArrayList<CalendarContact>());
        manager.putEvent(event);

        CalendarTimeTriggeredEvent moved = manager.getEvent(event.getEventId());
        assertEquals(event.getDate(), moved.getDate());
        assertTrue(moved.getContacts().isEmpty());
        // Still one event that day, so the put updated the stored row instead of adding another.
        assertEquals(1, manager.getEventsForDay(tomorrow).size());

        manager.deleteEvents(Collections.singletonList(event.getEventId()));
        assertNull(manager.getEvent(event.getEventId()));
        assertTrue(manager.getEventsForDay(tomorrow).isEmpty());
    }

    /** Lunch deleted in another calendar app, then changed here: nothing is saved, nothing throws. */
    @Test
    public void anEventDeletedElsewhereIsNotSavedAgain() {
        CalendarTimeTriggeredEvent event = lunch();
        manager.deleteEvents(Collections.singletonList(event.getEventId()));
        // The event object still carries its id after the delete, so this put targets a row that
        // no longer exists; it must neither throw nor recreate the event.
        manager.putEvent(event);
        assertTrue(manager.getEventsForDay(tomorrow).isEmpty());
    }

    /** "what's on my calendar with Sam": filler words go; a hidden calendar's events don't show. */
    @Test
    public void searchDropsFillerWordsAndHiddenCalendars() {
        lunch();
        // The event is found by its guest's name despite the extra words in the query; a name not
        // on the event matches nothing.
        assertEquals(1, manager.searchEvents(tomorrow, tomorrow, "meetings with Sam").size());
        assertTrue(manager.searchEvents(tomorrow, tomorrow, "Bob").isEmpty());

        // Hiding calendar 1 also drops its event from the plain day listing.
        ProviderCalendarStore.setCalendarVisible(context, 1, false);
        assertTrue(manager.getEventsForDay(tomorrow).isEmpty());
    }
}
