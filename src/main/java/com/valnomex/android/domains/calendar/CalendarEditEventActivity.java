/*
 * Form for creating or editing a calendar event, with fields for title, location, date, start and
 * end times, guests and target calendar. onCreate sets up the event from a JSON extra or as a new
 * blank event, and the intent action decides whether the screen counts as create or edit.
 * markLoaded can replace that event with an existing one found from a server modify or remove
 * answer. EventTimeController ties the date and time fields to the current event object, so it is
 * rebuilt whenever the event changes. submitEvent copies the form back into the event, checks the
 * title, then saves and logs it; removeEvent deletes it.
 */
package com.valnomex.android.domains.calendar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.SelectableCalendar;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.SizeUtils;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.ContactsTextChooser;
import com.valnomex.android.view.DateAsrField;
import com.valnomex.android.view.FreeFormAsrField;
import com.valnomex.android.view.TimeAsrField;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.valnomex.analytics.timeline.CalendarEventSaved;
import org.valnomex.analytics.timeline.FakeBookingSaved;
import org.valnomex.analytics.timeline.TimelineEventDeleted;
import org.valnomex.service.calendar.ModifyResponse;
import org.valnomex.service.calendar.RemoveResponse;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.timeline.CalendarInfo;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

public class CalendarEditEventActivity extends OverlayActivity {
    /**
     * Log tag used when the JSON extra cannot be parsed.
     */
    private static final String TAG4 = CalendarEditEventActivity.class.getSimpleName();

    /**
     * Replaced as a whole in markLoaded; EventTimeController holds a reference to it.
     */
    protected CalendarTimeTriggeredEvent event;

    private TextView titleView;
    private TextView eventLabel;
    protected FreeFormAsrField titleField;
    protected FreeFormAsrField locationField;

    protected DateAsrField dateField;
    protected TimeAsrField startTimeField;
    protected TimeAsrField endTimeField;
    protected TextView continuesNextDayMessage;

    protected ContactsTextChooser guestsChooser;

    protected Button deleteButton;
    protected Button submitButton;
    protected TextView missingTitleMessage;
    protected TextView tooLongMessage;
    protected Spinner accountSpinner;

    ScrollView backgroundScroll;

    /**
     * Built around one event object, so a new controller is needed after event is replaced.
     */
    EventTimeController eventTimeController;

    /**
     * Form values are copied into the event before the title check, so the event keeps them even
     * when saving is refused. A missing title shows the message and scrolls the form to the top;
     * otherwise the submit button is disabled and relabelled. The go-to-timeline extra defaults to
     * true when absent.
     */
    final void submitEvent() {
        // Nothing is saved while the guest field has contacts it cannot resolve; commit() adds a
        // pending typed contact and says whether all of them are valid.
        if (guestsChooser.commit()) {
            event.setContacts(guestsChooser.getContacts());
            event.setLocation(locationField.getText().toString());
            event.setMeetingTitle(titleField.getText().toString());
            applyCalendarId(event, accountSpinner, this);
            if (StringUtils.anyEmpty(new String[]{event.getMeetingTitle()})) {
                missingTitleMessage.setVisibility(View.VISIBLE);
                backgroundScroll.smoothScrollTo(0, 0);
            } else {
                submitButton.setEnabled(false);
                if (isEditAction()) {
                    submitButton.setText(getText(R.string.calendar_event_saved));
                } else {
                    submitButton.setText(getText(R.string.calendar_event_created));
                }
                boolean goToTimeline = getIntent().getBooleanExtra("CalendarEditEventActivity.EXTRA_GO_TO_TIMELINE", true);
                CalendarEventHelper.saveEvent(this, TimelineItemFactory.createCalendarItem(event), goToTimeline);
                // A booking type makes the analytics record a FakeBookingSaved carrying that type;
                // otherwise a plain CalendarEventSaved. The same fields are filled either way, and
                // it is sent only when analytics are enabled.
                CalendarEventSaved savedEvent;
                if (event.getBookingType() != null) {
                    FakeBookingSaved bookingSaved = new FakeBookingSaved();
                    bookingSaved.setBookingType(event.getBookingType().toString());
                    savedEvent = bookingSaved;
                } else {
                    savedEvent = new CalendarEventSaved();
                }
                savedEvent.setTimelineEventId(event.getEventId());
                savedEvent.setTimelineEventTime(event.getDate());
                savedEvent.setDuration(event.getDuration());
                savedEvent.setNumberOfContacts(SizeUtils.sizeOf(event.getContacts()));
                if (AnalyticsState.isEnabled()) {
                    trackEvent(savedEvent);
                }
            }
        }
    }

    /**
     * Tints the five input fields; the guests chooser and spinner are left as they are.
     */
    private void applyColors(int color) {
        titleField.setColors(color);
        locationField.setColors(color);
        dateField.setColors(color);
        startTimeField.setColors(color);
        endTimeField.setColors(color);
    }

    /**
     * Any action other than ACTION_SAVE, including none, counts as create; the intent from
     * CalendarCreateEventActivity.openEditor carries no action, so it opens in create mode.
     */
    private boolean isCreateAction() {
        return getIntent().getAction() == null || !getIntent().getAction().equals("EditCalendarEventActivity.ACTION_SAVE");
    }

    final boolean isEditAction() {
        return !isCreateAction();
    }

    /**
     * Does nothing when the store has no calendar list. Only calendars whose id is in the writable
     * set are offered. The spinner is enabled only when calendarSpinnerVisible is true, which
     * onCreate ties to create mode, so the calendar cannot be changed when editing. The selection
     * loop does not break, so the last matching id wins; with no match or a null default the
     * spinner keeps its own initial selection.
     */
    public static void populateCalendarSpinner(Context context, Spinner accountSpinner, String calendarId_DefaultSelection, boolean calendarSpinnerVisible) {
        if (CalendarSelectionStore.getInstance().getCalendars(context) != null) {
            List<SelectableCalendar> writableCalendarsList = new ArrayList<SelectableCalendar>();
            final Set<String> writableCalendars = CalendarSelectionStore.getInstance().getWritableCalendarIds(context);
            for (CalendarInfo calendar : CalendarSelectionStore.getInstance().getCalendars(context)) {
                if (writableCalendars.contains(calendar.getId())) { // provide the spinner with a list of selectable calendars
                    writableCalendarsList.add(new SelectableCalendar(calendar));
                }
            }
            ArrayAdapter<SelectableCalendar> adapter = new ArrayAdapter<SelectableCalendar>(context, android.R.layout.simple_spinner_item, android.R.id.text1, writableCalendarsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
            if (calendarSpinnerVisible) {
                accountSpinner.setEnabled(true);
            } else {
                accountSpinner.setEnabled(false);
            }
            // set the spinner selection
            if (calendarId_DefaultSelection != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    SelectableCalendar selectableCalendar_i = adapter.getItem(i);
                    if (calendarId_DefaultSelection.equals(selectableCalendar_i.getId())) {
                        accountSpinner.setSelection(i);
                    }
                }
            }

            accountSpinner.setOnItemSelectedListener(new CalendarSelectionListener(adapter, context));
        }
    }

    /**
     * With a calendar list and a selected item, the event takes that item's id; with a list but no
     * selection the event's existing id stays; with no list the id is cleared to null.
     */
    public static void applyCalendarId(CalendarTimeTriggeredEvent calendarTimeTriggeredEvent, Spinner accountSpinner, Context context) {

        if (CalendarSelectionStore.getInstance().getCalendars(context) != null) {
            if (accountSpinner.getSelectedItem() != null) {
                final String calendarId = ((SelectableCalendar) accountSpinner.getSelectedItem()).getId();
                calendarTimeTriggeredEvent.setCalendarId(calendarId);
            }
        } else {
            calendarTimeTriggeredEvent.setCalendarId(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_edit_event);
        backgroundScroll = (ScrollView) findViewById(R.id.calendar_edit_event_background);
        titleView = (TextView) findViewById(R.id.calendar_edit_event_title);
        eventLabel = (TextView) findViewById(R.id.calendar_edit_event_event_label);

        titleField = (FreeFormAsrField) findViewById(R.id.calendar_edit_event_event);
        locationField = (FreeFormAsrField) findViewById(R.id.calendar_edit_event_location);
        dateField = (DateAsrField) findViewById(R.id.calendar_edit_event_date);
        startTimeField = (TimeAsrField) findViewById(R.id.calendar_edit_event_from_time);
        endTimeField = (TimeAsrField) findViewById(R.id.calendar_edit_event_to_time);
        continuesNextDayMessage = (TextView) findViewById(R.id.calendar_edit_event_continues_to_next_day_message);
        guestsChooser = (ContactsTextChooser) findViewById(R.id.calendar_edit_event_guests);

        deleteButton = (Button) findViewById(R.id.calendar_edit_event_delete_button);
        submitButton = (Button) findViewById(R.id.calendar_edit_event_submit);

        missingTitleMessage = (TextView) findViewById(R.id.calendar_edit_event_missing_title);
        tooLongMessage = (TextView) findViewById(R.id.calendar_edit_event_too_long);
        accountSpinner = (Spinner) findViewById(R.id.calendar_edit_event_account_spinner);

        titleField.setHint("set title");
        locationField.setHint("set location");

        deleteButton.setOnClickListener(new EditEventDeleteListener(this));
        submitButton.setOnClickListener(new EditEventActionListener(this));
        dateField.setOnDateChangedListener(new EditEventDateListener(this));
        startTimeField.setHint("start time");
        startTimeField.setOnTimeChangedListener(new EditEventStartListener(this));
        endTimeField.setHint("end time");
        endTimeField.setOnTimeChangedListener(new EditEventEndListener(this));

        // The delete button is hidden unless the caller asks for it.
        boolean showDeleteButtonExtra = getIntent().getBooleanExtra("EditCalendarEventActivity.EXTRA_SHOW_DELETE_BUTTON", false);
        deleteButton.setVisibility(showDeleteButtonExtra ? View.VISIBLE : View.GONE);

        // The highlight extra tints the date and both time fields with one fixed colour.
        if (getIntent().getBooleanExtra("EditCalendarEventActivity.EXTRA_HIGHLIGHT_TIME", false)) {
            dateField.setBackgroundColor(-13108);
            startTimeField.setBackgroundColor(-13108);
            endTimeField.setBackgroundColor(-13108);
        }

        // A JSON extra that cannot be parsed logs an error and closes the screen, returning so no
        // setup runs on a null event.
        if (getIntent().hasExtra("EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON")) {
            event = JsonUtils.parseOrNull(getIntent().getStringExtra("EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON"), CalendarTimeTriggeredEvent.class);
            if (event == null) {
                Log.e(TAG4, "failed to deserialize CREATE_CALENDAR_EVENT_EXTRA_JSON");
                finish();
                return;
            }
        } else {
            event = new CalendarTimeTriggeredEvent();
            event.setEventId(EventIdGenerator.generateId(TimelineEventCategory.CALENDAR));

            if (getIntent().hasExtra("CalendarEditEventActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS")) {
                // The date extra gives only the day: the current time of day plus one hour is
                // placed on it. A timestamp on some day with the clock at 14:20 gives 15:20 on
                // that day; after 23:00 the hour moves the start to the next day.
                final long unixtime = getIntent().getLongExtra("CalendarEditEventActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS", 0);
                final long eventStartInMillis = new org.joda.time.LocalDate(unixtime).toDateTime(org.joda.time.LocalTime.now()).plus(3600000L).getMillis();
                event.setDate(eventStartInMillis);
            }

        }

        if (isEditAction()) {
            submitButton.setText(R.string.calendar_event_save);
        } else {
            submitButton.setText(R.string.calendar_event_create);
        }

        eventTimeController = new EventTimeController(dateField, startTimeField, endTimeField, event, continuesNextDayMessage);

        // Each booking type picks a domain colour, heading, icon and label; types not listed keep
        // the layout defaults.
        if (event.getBookingType() != null) {
            switch (event.getBookingType()) {
                case FANDANGO:
                case MOVIE:
                    backgroundScroll.setBackgroundResource(R.color.domain_tile_movies);
                    titleView.setText(R.string.domain_movies);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.movie_icon, 0, 0, 0);
                    eventLabel.setText("movie");
                    applyColors(getResources().getColor(R.color.domain_tile_movies));
                    break;
                case STUBHUB:
                case EVENT:
                    backgroundScroll.setBackgroundResource(R.color.domain_tile_events);
                    titleView.setText(R.string.domain_events);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.events_icon, 0, 0, 0);
                    eventLabel.setText("event");
                    applyColors(getResources().getColor(R.color.domain_tile_events));
                    break;
                case YELP:
                case RESTAURANT:
                    backgroundScroll.setBackgroundResource(R.color.domain_tile_restaurants);
                    titleView.setText(R.string.domain_restaurants);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.restaurants_icon, 0, 0, 0);
                    eventLabel.setText("restaurant");
                    applyColors(getResources().getColor(R.color.domain_tile_restaurants));
                    break;
                case BUSINESS:
                    backgroundScroll.setBackgroundResource(R.color.domain_tile_businesses);
                    titleView.setText(R.string.domain_businesses);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_icon, 0, 0, 0);
                    eventLabel.setText("business");
                    applyColors(getResources().getColor(R.color.domain_tile_businesses));
                    break;
            }
        }

        // A stored duration above the controller's limit shows the notice and locks both time
        // fields; the date field stays usable and the duration is not changed here.
        if (event.getDuration() != null && event.getDuration() > EventTimeController.TWENTY_FOUR_HOURS_MINUS_ONE_SECOND_IN_MILLIS) {
            tooLongMessage.setVisibility(View.VISIBLE);
            startTimeField.setEnabled(false);
            endTimeField.setEnabled(false);
        }

        // Pushes the event's date and times into the three fields and the next-day note.
        eventTimeController.refreshViews();

        // Null title or location leaves the fields empty so their hints show.
        if (event.getLocation() != null) {
            locationField.setText(event.getLocation());
        }

        if (event.getMeetingTitle() != null) {
            titleField.setText(event.getMeetingTitle());
        }

        guestsChooser.setContacts(event.getContacts());

        // Calendar choice is editable only in create mode.
        populateCalendarSpinner(this, accountSpinner, event.getCalendarId(), isCreateAction());
    }

    /**
     * A modify or remove answer names an event already in the calendar: the first one matching
     * its title from today on is loaded, with the answer's replacements applied (a new time of
     * day keeps the event's day and length), ready to save or delete; when none matches there is
     * nothing to change and the screen closes.
     */
    @Override
    protected final void markLoaded() {
        super.markLoaded();
        Action action = response.getPlatformResponse().getAction();
        // Answers with other actions leave the form as onCreate built it.
        if (action != Action.CALENDAR_MODIFY && action != Action.CALENDAR_REMOVE) {
            return;
        }
        // A modify answer supplies the original title and date; a remove answer supplies only the
        // title, so the search runs without a date.
        ModifyResponse modify = action == Action.CALENDAR_MODIFY ? JsonUtils.extractPlatformResponse(response, ModifyResponse.class) : null;
        String title = modify != null ? modify.getOriginalTitle() : JsonUtils.extractPlatformResponse(response, RemoveResponse.class).getMeetingTitle();
        List<CalendarItem> found = CalendarEventHelper.findCalendarEvents(this, title, modify != null ? modify.getOriginalDate() : null, null);
        if (found.isEmpty()) {
            finish();
            return;
        }
        // Only the first match is used; any others are ignored.
        event = found.get(0).getEvent();
        if (modify != null) {
            // Setting ACTION_SAVE switches the screen to edit mode, so the submit label, the
            // spinner lock and later submitEvent labels follow it.
            getIntent().setAction("EditCalendarEventActivity.ACTION_SAVE");
            submitButton.setText(R.string.calendar_event_save);
            populateCalendarSpinner(this, accountSpinner, event.getCalendarId(), isCreateAction());
            LocalDate day = new LocalDate(modify.getReplacementDate() != null ? modify.getReplacementDate() : event.getDate());
            // A replacement time is read as milliseconds since midnight: an event at 14:00 with
            // replacement time 34200000 moves to 09:30 on the same day, or on the replacement date
            // when one is given.
            LocalTime time = modify.getReplacementTime() != null ? LocalTime.fromMillisOfDay(modify.getReplacementTime()) : new LocalTime(event.getDate());
            event.setDate(day.toDateTime(time).getMillis());
            if (modify.getReplacementTitle() != null) {
                event.setMeetingTitle(modify.getReplacementTitle());
            }
            if (modify.getReplacementLocation() != null) {
                event.setLocation(modify.getReplacementLocation());
            }
        } else {
            // A remove answer shows the delete button whatever the extra said.
            deleteButton.setVisibility(View.VISIBLE);
        }
        // Rebuilt because the earlier controller still points at the event from onCreate.
        eventTimeController = new EventTimeController(dateField, startTimeField, endTimeField, event, continuesNextDayMessage);
        eventTimeController.refreshViews();
        // Unlike onCreate, these fields are set even when the value is null.
        titleField.setText(event.getMeetingTitle());
        locationField.setText(event.getLocation());
        guestsChooser.setContacts(event.getContacts());
    }

    /**
     * Deletes the event from the calendar and timeline and logs the deletion.
     */
    protected final void removeEvent() {
        // The deletion is logged with the event's time, id and the "calendar" category only when
        // analytics are enabled.
        CalendarEventHelper.removeEvent(this, TimelineItemFactory.createCalendarItem(event), true);

        if (AnalyticsState.isEnabled()) {
            trackEvent(new TimelineEventDeleted(Long.valueOf(event.getDate()), event.getEventId(), "calendar"));
        }
    }

    @Override
    protected void onPause() {
        // hide the software keyboard
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token hides the keyboard whichever field has focus; HIDE_NOT_ALWAYS
        // leaves it up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        super.onPause();
    }
}
