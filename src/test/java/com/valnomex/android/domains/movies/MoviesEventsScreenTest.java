package com.valnomex.android.domains.movies;

import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.domains.entertainment.EntertainmentDetailsActivity;
import com.valnomex.android.domains.entertainment.EntertainmentResultsActivity;
import com.valnomex.android.domains.entertainment.TicketUtils;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.calendar.FakeCalendarProvider;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.ui.ProviderCalendarStore;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.valnomex.service.entertain.EntertainmentTicket;

/** Movies and events typed at the launcher, answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class MoviesEventsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** Taps a list's row and opens the screen it starts. */
    private <T extends Activity> T tapRow(Activity screen, int listId, int row, Class<T> next) {
        ListView list = (ListView) screen.findViewById(listId);
        // The row index serves as both position and id; getChildAt gives null when that row is not
        // laid out.
        list.performItemClick(list.getChildAt(row), row, row);
        // Takes the intent the tap started off the queue, so each tap sees only its own.
        return open(next, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Clicks a button and opens the screen that click started.
     */
    private <T extends Activity> T tap(Activity screen, int buttonId, Class<T> next) {
        screen.findViewById(buttonId).performClick();
        return open(next, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Moves the pager to a page and returns the texts it then shows.
     */
    private static String tab(Activity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.metro_activity_view_pager);
        pager.setCurrentItem(index);
        // Lets the pager build the new page before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(pager);
    }

    /** The phone's calendar, where the timeline keeps calendar events, and the timeline's service. */
    private void homeCalendar() {
        // The fake provider stands in for the phone's calendar under the real authority, so
        // calendar queries reach it.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        // Id 1 is the calendar that setCalendarVisible below marks visible; the two must match.
        home.put(CalendarContract.Calendars._ID, 1);
        home.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home");
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        ProviderCalendarStore.setCalendarVisible(app, 1, true);
        // The delegate's binder is the default one here; the timeline's save goes to its own service.
        Intent store = new Intent(app, TimelineService.class);
        // Binding to TimelineService returns the binder of a service made here, so the save
        // reaches a live service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(store, new ComponentName(app, TimelineService.class),
                Robolectric.setupService(TimelineService.class).onBind(store));
        // Unbinding must not call onServiceDisconnected, so the connection stays in place while a
        // save may still be running.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Taps the screen's save button and returns the timeline's calendar events holding the words. */
    private List<CalendarItem> saveAndFind(Activity screen, int submitId, String words) throws InterruptedException {
        screen.findViewById(submitId).performClick();
        List<CalendarItem> found = new ArrayList<CalendarItem>();
        // The save finishes off the main thread, so this polls up to 100 times at 50 ms, about 5
        // s, and returns an empty list if nothing shows up.
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            found = CalendarEventHelper.findCalendarEvents(app, words, null, null);
        }
        return found;
    }

    /** "what movies are playing tonight" lists the movies now playing; one shows its theatres and times. */
    @Test
    public void tonightsMoviesListAndOneShowsItsTheatresAndTimes() throws Exception {
        MoviesResultsActivity results = open(MoviesResultsActivity.class, typeAtLauncher("what movies are playing tonight"));
        String playing = tab(results, 0);
        assertTrue(playing, playing.contains("The Quiet Harbour") && playing.contains("Comet Run"));

        MoviesDetailsActivity movie = tapRow(results, R.id.movies_results_list, 0, MoviesDetailsActivity.class);
        String showtimes = tab(movie, 1);
        assertTrue(showtimes, showtimes.contains("Bloor Cinema") && showtimes.contains("Queen Street Pictures") && showtimes.contains("TODAY"));
        assertTrue(showtimes, showtimes.contains("7:00") && showtimes.contains("9:30") && showtimes.contains("8:15"));
    }

    /**
     * A named title is the one results tab, under its name; adding its showtime to the timeline
     * takes the picked theatre's first time and runs to the quarter hour after the movie ends.
     */
    @Test
    public void aNamedMovieIsItsOwnTabAndItsShowtimeGoesOnTheTimeline() throws Exception {
        homeCalendar();
        MoviesResultsActivity results = open(MoviesResultsActivity.class, typeAtLauncher("showtimes for the quiet harbour"));
        // The tab bar holds one text, the movie's name, so there is one tab and no other.
        assertEquals("The Quiet Harbour\n", texts(results.findViewById(R.id.metro_activity_metro_tab_bar)));

        MoviesDetailsActivity movie = tapRow(results, R.id.movies_results_list, 0, MoviesDetailsActivity.class);
        MoviesAddToTimelineActivity form = tap(movie, R.id.movies_overview_create_event, MoviesAddToTimelineActivity.class);
        ((Spinner) form.findViewById(R.id.movies_add_to_timeline_theatre)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Spinner) form.findViewById(R.id.movies_add_to_timeline_time)).getCount());

        List<CalendarItem> timeline = saveAndFind(form, R.id.movies_add_to_timeline_submit, "Quiet Harbour");
        assertEquals(1, timeline.size());
        // Today at 20:15 in the default zone, the time the picked theatre shows.
        long start = LocalDate.now().toDateTime(new LocalTime(20, 15)).getMillis();
        assertEquals(start, timeline.get(0).getEvent().getDate().longValue());
        // 2hr 5m from 20:15 ends at 22:20, kept until 22:30.
        assertEquals(start + 135 * 60000L, start + timeline.get(0).getEvent().getDuration().longValue());
    }

    /** Saving a showtime of a movie whose running time is not in hours and minutes is taken too. */
    @Test
    public void aShowtimeWithARunningTimeInMinutesIsSaved() throws Exception {
        homeCalendar();
        // The ticket is dated today, as month-day, and its running time is "112 min", not hours
        // and minutes.
        String ticket = "{\"name\":\"Comet Run\",\"duration\":\"112 min\",\"theatreList\":[{\"name\":\"Queen Street Pictures\",\"showtimes\":"
                + "[{\"date\":\"" + LocalDate.now().toString("MM-dd") + "\",\"performances\":[{\"time\":\"21:00\"}]}]}]}";
        MoviesAddToTimelineActivity form = open(MoviesAddToTimelineActivity.class,
                new Intent(app, MoviesAddToTimelineActivity.class).putExtra("MoviesAddToTimelineActivity.EXTRA_MOVIE_TICKET_JSON", ticket));

        assertEquals(1, saveAndFind(form, R.id.movies_add_to_timeline_submit, "Comet Run").size());
        // After a save the button's text turns to the event-created string.
        assertEquals(app.getString(R.string.calendar_event_created), ((Button) form.findViewById(R.id.movies_add_to_timeline_submit)).getText().toString());
    }

    /** "concerts this weekend" lists the local concerts; adding one puts it on the timeline at its time. */
    @Test
    public void weekendConcertsListAndAddingOnePutsItOnTheTimeline() throws Exception {
        homeCalendar();
        EntertainmentResultsActivity results = open(EntertainmentResultsActivity.class, typeAtLauncher("concerts this weekend"));
        String local = tab(results, 0);
        assertTrue(local, local.contains("The Northern Lights Orchestra") && local.contains("Juniper Street Band"));

        EntertainmentDetailsActivity concert = tapRow(results, R.id.entertainment_results_list, 0, EntertainmentDetailsActivity.class);
        CalendarEditEventActivity editor = tap(concert, R.id.entertainment_details_create_event, CalendarEditEventActivity.class);
        List<CalendarItem> timeline = saveAndFind(editor, R.id.calendar_edit_event_submit, "Northern Lights");
        assertEquals(1, timeline.size());
        // Joda counts Monday as 1 and Sunday as 7, so this is the next Saturday or today: Monday
        // gives (13-1)%7 = 5 days, Saturday gives 0 and Sunday gives 6.
        LocalDate saturday = LocalDate.now().plusDays((13 - LocalDate.now().getDayOfWeek()) % 7);
        assertEquals(saturday.toDateTime(new LocalTime(20, 0)).getMillis(), timeline.get(0).getEvent().getDate().longValue());
    }

    /** Opened with no query (from its home tile, nothing asked before), the events screen lists its four kinds. */
    @Test
    public void theEventsScreenWithoutAQueryListsItsFourKinds() throws Exception {
        // Emptying the static cache leaves the screen no earlier query to reuse; the field is
        // found by name, so renaming it breaks this line.
        ReflectionHelpers.<Map<?, ?>>getStaticField(MetroActivity.class, "cachedRequests").clear();
        EntertainmentResultsActivity events = open(EntertainmentResultsActivity.class, new Intent(app, EntertainmentResultsActivity.class));

        assertEquals("upcoming\nconcerts\nfestivals\nsports\n", texts(events.findViewById(R.id.metro_activity_metro_tab_bar)));
    }

    /** A ticket's day and time, in English, are read on a phone set to French too. */
    @Test
    public void aTicketsTimeIsReadOnAFrenchPhone() throws Exception {
        // The day and the time are written in English, with the day name and the AM/PM mark.
        EntertainmentTicket ticket = JsonUtils.parse("{\"eventDate\":\"Sat, Mar 07, 2026\",\"eventTime\":\"8:00 PM\"}", EntertainmentTicket.class);
        Locale phone = Locale.getDefault();
        // A default locale left as French would carry into later tests, so the finally block puts
        // the phone's locale back.
        Locale.setDefault(Locale.FRENCH);
        try {
            assertEquals(new LocalDate(2026, 3, 7).toDateTime(new LocalTime(20, 0)).getMillis(), TicketUtils.getTicketTimestamp(ticket).longValue());
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** With no local events only the popular tab is left, and an empty one says so. */
    @Test
    public void noEventsLeaveOnlyTheEmptyPopularTab() throws Exception {
        EntertainmentResultsActivity results = open(EntertainmentResultsActivity.class, typeAtLauncher("festivals this weekend"));
        ViewPager pager = (ViewPager) results.findViewById(R.id.metro_activity_view_pager);
        // The adapter holds one page only, the popular tab.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.entertainment_no_events) + "\n", tab(results, 0));
    }
}
