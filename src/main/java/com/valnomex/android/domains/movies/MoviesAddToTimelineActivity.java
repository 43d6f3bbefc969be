/*
 * Turns a movie ticket, received as JSON in the launching intent, into a calendar event. onCreate
 * parses the ticket, collects every date on which any theatre has a showtime, and fills the date
 * spinner. Picking a date rebuilds the theatre spinner through DateSelectedListener, which also
 * attaches theatreListener; ShowtimeSelectedListener writes the chosen date and time into
 * calendarEvent. The shared calendarEvent is created in onCreate, filled by the listeners and
 * completed by submitEvent. A showtime must be chosen before submitting, because the duration and
 * the analytics both read the event's date.
 */
package com.valnomex.android.domains.movies;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.ContactsTextChooser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;
import org.valnomex.analytics.timeline.FakeBookingSaved;
import org.valnomex.service.entertain.MoviePerformance;
import org.valnomex.service.entertain.MovieShowtimes;
import org.valnomex.service.entertain.MovieTicket;
import org.valnomex.service.entertain.Theatre;
import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

public class MoviesAddToTimelineActivity extends OverlayActivity
{
    private static final String CLASS_NAME = MoviesAddToTimelineActivity.class.getSimpleName();

    protected TextView titleView;
    protected Spinner dateSpinner;
    protected TheatreAdapter theatreAdapterList;
    protected Spinner theatreSpinner;
    protected ShowtimeAdapter showtimeAdapter;
    protected LinearLayout groupLayout;
    protected Spinner timeSpinner;
    protected TextView durationView;
    protected ContactsTextChooser guestsChooser;
    protected Button submitButton;
    protected TextView noShowtimesView;
    protected View formContents;
    protected Spinner accountSpinner;

    /**
     * Deserialized once in onCreate. If it is null the activity finishes before any view is
     * populated, so the other methods expect it to be set.
     */
    protected MovieTicket ticket;
    protected DateAdapter dateAdapter;
    protected CalendarTimeTriggeredEvent calendarEvent;

    /**
     * Each listener holds this activity and reaches its spinners and calendarEvent directly.
     * theatreListener is package-visible so that DateSelectedListener can attach it to the theatre
     * spinner it rebuilds.
     */
    private AdapterView.OnItemSelectedListener dateListener = new DateSelectedListener(this);
    AdapterView.OnItemSelectedListener theatreListener = new TheatreSelectedListener(this);
    AdapterView.OnItemSelectedListener showtimeListener = new ShowtimeSelectedListener(this);

    /**
     * Returns the theatres that have a showtime entry whose parsed month-day equals date, in
     * ticket order. A null theatre list or null showtimes give an empty list, never null. Entries
     * whose date fails to parse are skipped.
     */
    static List<Theatre> getTheatresForDate(MovieTicket ticket, LocalDate date)
    {
        List<Theatre> theatres = new ArrayList<>();
        if (ticket.getTheatreList() != null) {
            for (Theatre theatre : ticket.getTheatreList()) {
                if (theatre.getShowtimes() != null) {
                    for (MovieShowtimes showtime : theatre.getShowtimes()) {
                        LocalDate dt = parseShowtimeDate(showtime);
                        if ((dt != null) && (dt.equals(date)))
                            theatres.add(theatre);
                    }
                }
            }
        }
        return theatres;
    }

    /**
     * Returns the first showtime entry of theatre whose parsed date equals date. It returns null
     * when theatre or date is null or when nothing matches. equals is called on the argument, so
     * an unparseable entry (null) simply does not match.
     */
    static MovieShowtimes findShowtimes(Theatre theatre, LocalDate date)
    {
        if (theatre != null && date != null) {
            for (MovieShowtimes showtimes : theatre.getShowtimes()) {
                if (date.equals(parseShowtimeDate(showtimes))) {
                    return showtimes;
                }
            }
        }
        return null;
    }

    /**
     * Completes calendarEvent from the form and saves it: the guests, a duration rounded up to the
     * next quarter hour, and the selected theatre's address when there is one. The button is
     * disabled and relabelled before saving, so a second tap cannot fire. The calendar chosen in
     * accountSpinner is applied before the event is wrapped into a timeline item and saved.
     */
    static void submitEvent(MoviesAddToTimelineActivity activity)
    {
        activity.calendarEvent.setContacts(activity.guestsChooser.getContacts());
        activity.calendarEvent.setDuration(activity.parseDuration(activity.ticket.getDuration()));
        if ((activity.getSelectedTheatre() != null) && (activity.getSelectedTheatre().getLocation() != null)) {
            activity.calendarEvent.setLocation((activity.getSelectedTheatre().getLocation().getAddress()));
        }
        activity.submitButton.setEnabled(false);
        activity.submitButton.setText(activity.getText(R.string.calendar_event_created));
        CalendarEditEventActivity.applyCalendarId(activity.calendarEvent, activity.accountSpinner, activity);
        CalendarEventHelper.saveEvent(activity, TimelineItemFactory.createCalendarItem(activity.calendarEvent), true);
        // The date is unboxed here, so it must be non-null; the duration is passed as it is and
        // may be null.
        if (AnalyticsState.isEnabled())
            activity.trackEvent(new FakeBookingSaved(activity.calendarEvent
                    .getDate().longValue(), activity.calendarEvent
                    .getEventId(), activity.calendarEvent
                    .getDuration(), CollectionUtils.size(activity.calendarEvent
                    .getContacts()), BookingType.MOVIE.toString()));
    }

    /**
     * Returns the date spinner's current item, or null if the spinner has no selection.
     */
    static LocalDate getSelectedDate(MoviesAddToTimelineActivity activity)
    {
        return (LocalDate) activity.dateSpinner.getSelectedItem();
    }

    /**
     * Returns null when no performance is selected, when its time text is missing, or when
     * parseTime cannot read that text.
     */
    static LocalTime getSelectedTime(MoviesAddToTimelineActivity activity)
    {
        MoviePerformance showtime = (MoviePerformance) activity.timeSpinner.getSelectedItem();
        if (showtime != null) {
            String timeString = showtime.getTime();
            if (timeString != null)
                return parseTime(timeString);
        }
        return null;
    }

    /**
     * Reads the entry's month-day text with the pattern MM-dd. A null or malformed value, for
     * which Joda throws IllegalArgumentException, yields null so that callers skip the entry.
     */
    private static LocalDate parseShowtimeDate(MovieShowtimes time)
    {
        if (time.getDate() != null)
        {
            try {
                // Showtime dates carry no year, so the current year is applied
                return org.joda.time.format.DateTimeFormat.forPattern("MM-dd").parseLocalDate(time.getDate()).withYear(LocalDate.now().getYear());
            }
            catch (IllegalArgumentException e) {
            }
        }
        return null;
    }

    // Accepts "HH:mm", optionally wrapped in parentheses
    static LocalTime parseTime(String showtime) {
        // Example: "(19:30)" splits on ':' into "(19" and "30)". The leading '(' and the trailing
        // ')' are stripped, which gives 19:30. Tokens after the second are ignored, so "19:30:00"
        // also gives 19:30. Any failure yields null; this covers a missing colon (index out of
        // bounds), non-digits, and an hour or minute outside LocalTime's range.
        if (showtime != null) {
            try {
                String[] tokens = showtime.split(":");
                int hour = tokens[0].startsWith("(") ? Integer.parseInt(tokens[0].substring(1)) : Integer.parseInt(tokens[0]);
                int minute = tokens[1].endsWith(")") ? Integer.parseInt(tokens[1].substring(0, tokens[1].length() - 1)) : Integer.parseInt(tokens[1]);
                return new LocalTime(hour, minute);
            }
            catch (Exception e) {
            }
        }
        return null;
    }

    final Theatre getSelectedTheatre() {
        return (Theatre) theatreSpinner.getSelectedItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.movies_add_to_timeline);

        titleView = ((TextView)findViewById(R.id.movies_add_to_timeline_title));
        dateSpinner = ((Spinner)findViewById(R.id.movies_add_to_timeline_date));
        theatreSpinner = ((Spinner)findViewById(R.id.movies_add_to_timeline_theatre));
        groupLayout = ((LinearLayout)findViewById(R.id.movies_add_to_timeline_showtime_duration_guests_group));
        timeSpinner = ((Spinner)findViewById(R.id.movies_add_to_timeline_time));
        durationView = ((TextView)findViewById(R.id.movies_add_to_timeline_duration));
        guestsChooser = ((ContactsTextChooser)findViewById(R.id.movies_add_to_timeline_guests));
        submitButton = ((Button)findViewById(R.id.movies_add_to_timeline_submit));
        noShowtimesView = ((TextView)findViewById(R.id.movies_add_to_timeline_no_showtimes));
        formContents = findViewById(R.id.movies_add_to_timeline_form_contents);

        accountSpinner = ((Spinner)findViewById(R.id.movies_add_to_timeline_account_spinner));

        submitButton.setOnClickListener(new SubmitClickListener(this));
        // The ticket arrives as a JSON string under this extra key. A missing extra and JSON that
        // fails to parse both leave ticket null; the activity then logs, finishes and returns
        // before any view reads ticket.
        String ticketJson = getIntent().getStringExtra("MoviesAddToTimelineActivity.EXTRA_MOVIE_TICKET_JSON");

        if (ticketJson != null)
            ticket = JsonUtils.parseOrNull(ticketJson, MovieTicket.class);
        else {
            ticket = null;
        }
        if (ticket == null)
        {
            Log.e(CLASS_NAME, "Error deserializing movie ticket");
            finish();

            return;
        }

        titleView.setText(ticket.getName());
        durationView.setText(ticket.getDuration());

        // At this point the event only gets a new calendar-category id and the movie name as its
        // title. Its date, duration, guests and location are set later by the showtime listener
        // and by submitEvent.
        calendarEvent = new CalendarTimeTriggeredEvent();
        calendarEvent.setBookingType(BookingType.MOVIE);
        calendarEvent.setEventId(EventIdGenerator.generateId(TimelineEventCategory.CALENDAR));
        calendarEvent.setMeetingTitle(ticket.getName());



        List dateAdapterList = MoviesAddToTimelineActivity.getAvailableDates(ticket);

        dateAdapter = new DateAdapter(this, dateAdapterList);

        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dateSpinner.setAdapter(dateAdapter);
        dateSpinner.setOnItemSelectedListener(dateListener);

        // The dates are sorted, so index 0 is the earliest. Selecting it lets dateListener build
        // the theatre spinner for that date.
        if (dateSpinner.getCount() > 0) {
            dateSpinner.setSelection(0);
        }
        // Recomputes the same date list as above. When it is empty, the form and the submit button
        // are hidden and only the no-showtimes message stays visible.
        boolean enabled = !MoviesAddToTimelineActivity.getAvailableDates(ticket).isEmpty();
        if (!enabled) {
            noShowtimesView.setVisibility(View.VISIBLE);

            formContents.setVisibility(View.GONE);

            submitButton.setVisibility(View.GONE);
        }

        CalendarEditEventActivity.populateCalendarSpinner(this, accountSpinner, calendarEvent.getCalendarId(), true);
    }

    /**
     * Gathers the distinct parsed dates across all theatres' showtimes. The HashSet drops dates
     * shared by several theatres, and the sort puts them in ascending order. Null lists and
     * unparseable entries add nothing, so the result may be empty but is never null.
     */
    private static List<LocalDate> getAvailableDates(MovieTicket ticket) {
        Set dateSet = new HashSet();
        if (ticket.getTheatreList() != null) {
            for (Theatre theatre : ticket.getTheatreList()) {
                if (theatre.getShowtimes() != null) {
                    for (MovieShowtimes showtime : theatre.getShowtimes()) {
                        LocalDate date = parseShowtimeDate(showtime);
                        if (date != null) {
                            dateSet.add(date);
                        }
                    }
                }
            }
        }
        List dateList = new ArrayList(dateSet);
        Collections.sort(dateList);
        return dateList;
    }

    // Parses "Xhr Ym" and extends the event so that it ends on the next quarter hour
    final Long parseDuration(String duration) {
        // Accepts only a two-token form such as "2hr 15m", for which (2*60+15)*60*1000 gives an
        // offset of 8,100,000 ms. The end time, start plus offset, is rounded up to a multiple of
        // 900,000 ms (15 minutes) of epoch time, and start is then subtracted. Worked example: a
        // start 5 minutes past such a multiple ends 2h20m past it, rounds up to 2h30m, and
        // 8,700,000 ms is returned. Any other format, a null duration, or a null event date
        // (unboxing throws) ends in the catch and returns null.
        Long offset = null;
        try {
            String[] tokens = duration.split(" ");
            if ((tokens.length == 2) && (tokens[0].endsWith("hr")) && (tokens[1].endsWith("m"))) {
                offset = (Long.valueOf(tokens[0].replace("hr", "")).longValue() * 60L + Long.valueOf(tokens[1].replace("m", "")).longValue()) * 60L * 1000L;
                Long start = calendarEvent.getDate();
                return (long) Math.ceil(((start + offset) / 900000.0D)) * 900000L - start;
            }
        }
        catch (Exception e) {
        }
        return null;
    }

}
