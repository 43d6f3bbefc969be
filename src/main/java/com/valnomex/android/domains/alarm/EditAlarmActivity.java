/*
 * Creates, edits and deletes a single alarm. onCreate chooses one of three sources: a stored alarm
 * by event id, a JSON alarm passed from another screen, or a new alarm built from the Valnomex
 * response. Button listeners call back into showTimePicker, showRepeatDaysDialog, saveAlarm and
 * deleteAlarm, which update the shared alarm field. refreshViews and updateTimeText copy that
 * field's state into the buttons. Saving and deleting go through CalendarEventHelper, with an
 * analytics event when analytics are enabled.
 */
package com.valnomex.android.domains.alarm;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.EventAccessor;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.UUID;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.valnomex.analytics.timeline.AlarmSaved;
import org.valnomex.analytics.timeline.TimelineEventDeleted;
import org.valnomex.service.alarm.AlarmByTimeOutput;
import org.valnomex.service.alarm.AlarmByTimeRecurringOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class EditAlarmActivity extends OverlayActivity {

    /**
     * Maps the day strings in a recurring-alarm response to Joda day-of-week numbers, Monday = 1
     * through Sunday = 7. The keys must match the response text exactly.
     */
    private static final HashMap<String, Integer> dayNumbers = new HashMap<String, Integer>();

    static {
        dayNumbers.put("Sun", 7);
        dayNumbers.put("Mon", 1);
        dayNumbers.put("Tu", 2);
        dayNumbers.put("Wed", 3);
        dayNumbers.put("Thu", 4);
        dayNumbers.put("Fri", 5);
        dayNumbers.put("Sat", 6);
    }

    private Button timeButton;
    Button repeatDaysButton;
    Button submitButton;
    private Button deleteButton;
    AlarmModelObject alarm;
    TextView missingTimeWarning;

    /**
     * A missing ring time only shows the warning, and nothing is saved.
     */
    void saveAlarm() {
        if (alarm.getFirstRingTime() == null) {
            missingTimeWarning.setVisibility(View.VISIBLE);
        } else {
            showTimeUntilRing(this, alarm);
            submitButton.setEnabled(false);
            // The button label shows which mode is active. Create mode switches it to created, and
            // edit mode switches it to saved.
            if (submitButton.getText().equals(getText(R.string.alarm_create))) {
                submitButton.setText(getText(R.string.alarm_created));
            } else {
                submitButton.setText(getText(R.string.alarm_saved));
            }
            // Defaults to true, so the app goes to the timeline after saving unless the caller's
            // intent set this extra to false.
            boolean goToTimeline = getIntent().getBooleanExtra("EditAlarmActivity.EXTRA_GO_TO_TIMELINE", true);
            CalendarEventHelper.saveEvent(this, TimelineItemFactory.createAlarmItem(alarm), goToTimeline);
            if (AnalyticsState.isEnabled()) {
                trackEvent(new AlarmSaved(alarm.getFirstRingTime(), alarm.getEventId(), alarm.isRepeating(),
                        alarm.getRepeatDays()));
            }
        }
    }

    void showTimePicker() {
        EditAlarmTimeSetListener listener = new EditAlarmTimeSetListener(this);
        // The picker opens at the alarm's time or, if none is set, at the current time. It uses
        // the device's 12- or 24-hour setting.
        LocalTime time = LocalTime.now();
        if (alarm.getLocalTime() != null) {
            time = alarm.getLocalTime();
        }
        new TimePickerDialog(this, listener, time.getHourOfDay(), time.getMinuteOfHour(), DateFormat.is24HourFormat(this)).show();
    }

    void showRepeatDaysDialog() {
        String[] dayNames = new String[7];
        boolean[] checkedDays = new boolean[7];
        // Dialog index i is Joda day i + 1, so index 0 is Monday and index 6 is Sunday. The same
        // checkedDays array is given to the item listener and to the OK listener.
        for (int i = 0; i < 7; i++) {
            dayNames[i] = DateTimeFormats.formatWeekday(i + 1);
            checkedDays[i] = alarm.isRepeatDayEnabledForJodaDayOfWeek(i + 1);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Repeat");
        builder.setMultiChoiceItems(dayNames, checkedDays, new EditAlarmRepeatDaysListener(this, checkedDays));
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new RepeatDaysClickListener(this, checkedDays));
        builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    final void updateTimeText() {
        Long ringTime = alarm.getFirstRingTime();
        if (ringTime != null) {
            // The ring time is reduced to time of day and placed on today's date for formatting,
            // so only hours and minutes appear. The missing-time warning is cleared once a time
            // exists.
            LocalTime localRingTime = new LocalTime(ringTime);
            timeButton.setText(DateTimeFormats.formatTime(this, localRingTime.toDateTimeToday().getMillis()));
            missingTimeWarning.setVisibility(View.GONE);
        }
    }

    private void refreshViews() {
        updateTimeText();
        repeatDaysButton.setText(alarm.getRepeatDaysText());
    }

    private void setAlarm(AlarmModelObject alarm) {
        // A null alarm finishes the activity. This happens when the event id lookup or the JSON
        // parse produced nothing.
        if (alarm == null) {
            finish();
            return;
        }
        this.alarm = alarm;
        refreshViews();
    }

    /**
     * Never returns null. The new alarm gets a random UUID event id and is enabled. The recurring
     * output is tried first, and the plain by-time output is used only when that conversion fails.
     * With a null response, or one without a time, the alarm has no ring time, which callers
     * detect through getFirstRingTime.
     */
    static AlarmModelObject createAlarmFromResponse(ValnomexResponse response) {
        AlarmModelObject alarm = new AlarmModelObject();
        alarm.setEventId(UUID.randomUUID().toString());
        alarm.setEnabled(true);
        if (response != null && response.getPlatformResponse() != null) {
            AlarmByTimeRecurringOutput output = JsonUtils.extractPlatformResponse(response,
                    AlarmByTimeRecurringOutput.class);
            if (output != null) {
                if (output.getRepeat_days() != null) {
                    for (String day : output.getRepeat_days()) {
                        // A day string missing from dayNumbers makes this unboxing throw
                        // NullPointerException.
                        int dayNumber = dayNumbers.get(day);
                        alarm.setRepeatDay(dayNumber, true);
                    }
                }
                if (output.getTime() != null) {
                    alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(output.getTime()));
                }
            } else {
                AlarmByTimeOutput output2 = JsonUtils.extractPlatformResponse(response, AlarmByTimeOutput.class);
                if (output2 != null && output2.getTime() != null) {
                    alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(output2.getTime()));
                }
            }
        }
        return alarm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_edit);
        timeButton = (Button) findViewById(R.id.alarm_edit_time);
        repeatDaysButton = (Button) findViewById(R.id.alarm_edit_repeat_days);
        submitButton = (Button) findViewById(R.id.alarm_edit_submit);
        deleteButton = (Button) findViewById(R.id.alarm_edit_delete);
        missingTimeWarning = (TextView) findViewById(R.id.alarm_edit_event_missing_time_warning);
        submitButton.setOnClickListener(new EditAlarmSaveClickListener(this));
        deleteButton.setOnClickListener(new EditAlarmDeleteClickListener(this));
        timeButton.setOnClickListener(new EditAlarmTimeClickListener(this));
        repeatDaysButton.setOnClickListener(new EditAlarmRepeatDaysClickListener(this));
        if (getIntent().hasExtra("EditAlarmActivity.EDIT_ALARM_EXTRA_EVENT_ID")) {
            setAlarm(EventAccessor.getAlarmModel(this,
                    getIntent().getStringExtra("EditAlarmActivity.EDIT_ALARM_EXTRA_EVENT_ID")));
        } else if (getIntent().hasExtra("EditAlarmActivity.EditAlarmActivity")) {
            AlarmModelObject alarm = JsonUtils.parseOrNull(
                    getIntent().getStringExtra("EditAlarmActivity.EditAlarmActivity"), AlarmModelObject.class);
            // The JSON path is create mode: the label is create, and delete is hidden because the
            // alarm is not stored yet.
            submitButton.setText(R.string.alarm_create);
            deleteButton.setVisibility(View.GONE);
            setAlarm(alarm);
        } else {
            submitButton.setText(R.string.alarm_create);
            deleteButton.setVisibility(View.GONE);
            // No null check is needed here, because createAlarmFromResponse always returns an
            // alarm.
            alarm = createAlarmFromResponse(this.response);
            refreshViews();
        }
    }

    /**
     * Shows a toast only for an enabled alarm whose next ring time is still in the future. Under
     * 60,000 ms it says under a minute. Otherwise the period is printed as days, hours and
     * minutes, and seconds are dropped. For example, 5,400,000 ms becomes 1 hour 30 minutes.
     */
    public static void showTimeUntilRing(Context context, AlarmModelObject alarm) {
        if (!alarm.isEnabled()) {
            return;
        }
        Long when = alarm.getNextRingTime();
        if (when != null) {
            org.joda.time.Duration interval = new org.joda.time.Duration(DateTime.now().getMillis(), when.longValue());
            long millisFromNow = interval.getMillis();
            if (millisFromNow > 0) {
                StringBuilder sb = new StringBuilder().append("Alarm will ring in ");
                if (millisFromNow < 60 * 1000) {
                    sb.append("under a minute");
                } else {
                    org.joda.time.format.PeriodFormatterBuilder formatterBuilder = new org.joda.time.format.PeriodFormatterBuilder();
                    formatterBuilder.appendDays();
                    org.joda.time.format.PeriodFormatterBuilder withDays = formatterBuilder.appendSuffix(" day ", " days ");
                    withDays.appendHours();
                    org.joda.time.format.PeriodFormatterBuilder withHours = withDays.appendSuffix(" hour ", " hours ");
                    withHours.appendMinutes();
                    sb.append(withHours.appendSuffix(" minute ", " minutes ").toFormatter().print(new org.joda.time.Period(millisFromNow).normalizedStandard()));
                }
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected final void deleteAlarm() {
        // The delete button is disabled first, so a repeated tap cannot remove the alarm twice.
        // The removal is passed true for the same go-to-timeline behaviour used when saving.
        deleteButton.setEnabled(false);
        CalendarEventHelper.removeEvent(this, TimelineItemFactory.createAlarmItem(alarm), true);
        if (AnalyticsState.isEnabled()) {
            trackEvent(new TimelineEventDeleted(alarm.getFirstRingTime(), alarm.getEventId(), "alarm"));
        }
    }
}
