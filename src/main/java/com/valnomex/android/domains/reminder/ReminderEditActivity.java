/*
 * Edits a reminder held in draft, a ReminderEntry that all of the editor's listeners share.
 * onCreate fills draft from the first intent extra present: an event id looked up in storage, an
 * event as JSON, a creation request as JSON, or else a blank entry with an optional day. The date
 * and time listeners and addTime/removeTime change draft.triggerTime and call reload() to push it
 * into the fields, while the save and delete listeners turn the draft into a triggered event.
 * Parsing failures finish the activity before draft is ever read.
 */
package com.valnomex.android.domains.reminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.EventAccessor;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.DateAsrField;
import com.valnomex.android.view.FreeFormAsrField;
import com.valnomex.android.view.TimeAsrField;

import java.util.Calendar;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.valnomex.analytics.timeline.TimelineEventDeleted;
import org.valnomex.service.reminders.ReminderByTimeOutput;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public class ReminderEditActivity extends OverlayActivity {

    private final static String TAG = ReminderEditActivity.class.getSimpleName();

    /**
     * Assigned in onCreate before reload(); the listeners read and replace its trigger time and
     * message.
     */
    ReminderEntry draft;

    protected ViewSwitcher timeSwitcher;
    protected TextView missingEventMessage;
    protected DateAsrField dateField;
    protected FreeFormAsrField messageField;
    protected TimeAsrField timeField;
    protected Button addTimeButton;
    protected Button deleteButton;
    protected Button removeTimeButton;
    protected Button saveButton;

    /**
     * Copies the trigger time into the date and time fields and shows switcher child 1; a null
     * trigger time changes nothing, so removeTime() switches back to child 0 itself.
     */
    protected final void reload() {
        if (draft.triggerTime != null) {
            Calendar calendarValue = draft.triggerTime.toGregorianCalendar();
            dateField.setDate(calendarValue); //set the date picker
            timeField.setTime(calendarValue);
            timeSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminders_edit);

        timeSwitcher = (ViewSwitcher) findViewById(R.id.reminders_edit_time_view_switcher);
        messageField = (FreeFormAsrField) findViewById(R.id.reminders_edit_message);
        messageField.setColors(getResources().getColor(R.color.domain_tile_reminders));

        addTimeButton = (Button) findViewById(R.id.reminders_edit_add_time);
        dateField = (DateAsrField) findViewById(R.id.reminders_edit_date);
        dateField.setHint(getString(R.string.reminders_edit_set_date));
        dateField.setColors(getResources().getColor(R.color.domain_tile_reminders));
        timeField = (TimeAsrField) findViewById(R.id.reminders_edit_time);
        timeField.setText(getString(R.string.reminders_edit_set_time));
        timeField.setColors(getResources().getColor(R.color.domain_tile_reminders));
        removeTimeButton = (Button) findViewById(R.id.reminders_edit_remove_time);

        missingEventMessage = (TextView) findViewById(R.id.reminders_edit_event_missing_message);
        deleteButton = (Button) findViewById(R.id.reminders_edit_delete_button);
        saveButton = (Button) findViewById(R.id.reminders_edit_save_button);

        saveButton.setOnClickListener(new EditSaveClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        dateField.setOnDateChangedListener(new EditDateChangedListener(this));
        timeField.setOnTimeChangedListener(new EditTimeChangedListener(this));
        addTimeButton.setOnClickListener(new AddTimeClickListener(this));
        removeTimeButton.setOnClickListener(new RemoveTimeClickListener(this));

        // The delete button is hidden unless this extra asks for it, but both branches that load
        // an existing event show it regardless.
        boolean showDeleteButton = getIntent().getBooleanExtra("ReminderEditActivity.EXTRA_SHOW_DELETE_BUTTON", false);
        deleteButton.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

        if (getIntent().hasExtra("ReminderEditActivity.EXTRA_EVENT_ID")) {
            ReminderTimeTriggeredEvent event = EventAccessor.getReminderEvent(this,
              getIntent().getStringExtra("ReminderEditActivity.EXTRA_EVENT_ID"));
            // Returning right after finish() matters: draft is still null here and reload() below
            // would dereference it.
            if (event == null) {
                Log.e(TAG, "failed to deserialize EXTRA_EVENT_ID");
                finish();
                return;
            }
            draft = new ReminderEntry(event);
            deleteButton.setVisibility(View.VISIBLE);
        }
        else if (getIntent().hasExtra("ReminderEditActivity.EXTRA_EVENT_JSON")) {
            ReminderTimeTriggeredEvent event = JsonUtils.parseOrNull(
              getIntent().getStringExtra("ReminderEditActivity.EXTRA_EVENT_JSON"), ReminderTimeTriggeredEvent.class);
            if (event == null) {
                Log.e(TAG, "failed to deserialize CREATE_REMINDER_EVENT_EXTRA_JSON");
                finish();
                return;
            }
            draft = new ReminderEntry(event);
            deleteButton.setVisibility(View.VISIBLE);
        }
        else if (getIntent().hasExtra("ReminderEditActivity.EXTRA_CREATION_REQUEST")) {
            ReminderByTimeOutput request = JsonUtils.parseOrNull(
              getIntent().getStringExtra("ReminderEditActivity.EXTRA_CREATION_REQUEST"), ReminderByTimeOutput.class);

            if (request == null) {
                Log.e(TAG, "failed to deserialize EXTRA_CREATION_REQUEST");
                finish();
                return;
            }
            draft = new ReminderEntry(request);
            // New reminders get the create label, which EditSaveClickListener compares against to
            // choose between the created and saved confirmation.
            saveButton.setText(R.string.reminder_create_reminder);
        }
        else {
            draft = new ReminderEntry();
            saveButton.setText(R.string.reminder_create_reminder);

            if (getIntent().hasExtra("ReminderEditActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS")) {
                // The day comes from the millisecond value in the default zone and the time of day
                // from now, then 3,600,000 ms (one hour) is added; at 23:30 this rolls over to
                // 00:30 of the following day.
                DateTime dateAndTime = new org.joda.time.LocalDate(getIntent().getLongExtra(
                  "ReminderEditActivity.EXTRA_DATE_AS_UNIXTIME_IN_MILLIS", 0)).toDateTime(LocalTime.now()).plus(1000L * 60 * 60);
                draft.triggerTime = dateAndTime;
            }
        }

        // The message field is filled after reload() and only when the draft has a message, so a
        // blank draft keeps the field's own content.
        reload();

        String message = draft.message;
        if (message != null) {
            messageField.setText(message);
        }
    }

    /**
     * Clears the trigger time; a draft saved without a date makes EditSaveClickListener skip going
     * to the timeline.
     */
    protected final void removeTime() {
        draft.triggerTime = null;
        reload();
        timeSwitcher.setDisplayedChild(0);
    }

    /**
     * Replaces any trigger time with one hour from now, date and time together.
     */
    protected final void addTime() {
        draft.triggerTime = DateTime.now().plusHours(1);
        reload();
        timeSwitcher.setDisplayedChild(1);
    }

    /**
     * Removes the draft's reminder from the calendar through CalendarEventHelper, then reports the
     * deletion when analytics is enabled.
     */
    protected final void deleteReminder() {
        CalendarEventHelper.removeEvent(this, TimelineItemFactory.createReminderItem(
          draft.toTriggeredEvent()), true);
        if(AnalyticsState.isEnabled()){
            // The event's trigger time is null when the draft has no date.
            trackEvent(new TimelineEventDeleted(draft.toTriggeredEvent().getTriggerTime(),
              draft.toTriggeredEvent().getEventId(), "reminder"));
        }
    }

    @Override
    protected void onPause() {
        InputMethodManager inputManager = (InputMethodManager)
          this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);

        super.onPause();
    }
}
