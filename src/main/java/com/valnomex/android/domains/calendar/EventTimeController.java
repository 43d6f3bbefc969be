package com.valnomex.android.domains.calendar;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.valnomex.android.view.DateAsrField;
import com.valnomex.android.view.TimeAsrField;

import java.util.Calendar;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

/**
 * Manages the interconnection between a {@link DateAsrField} and two {@link TimeAsrField}s.
 * It reads from the {@link CalendarTimeTriggeredEvent} and, using this information,
 * displays it on screen for the user. If the user moves a field, the new date will be saved
 * in the event.
 * <p/>
 * Times and dates are all displayed in the local time.
 */
public class EventTimeController {

    private static final String TAG = EventTimeController.class.getSimpleName();
    static final long TWENTY_FOUR_HOURS_MINUS_ONE_SECOND_IN_MILLIS = 24 * 60 * 60 * 1000L - 1000L;

    TimeAsrField startTimeField;
    TimeAsrField endTimeField;
    DateAsrField dateField;
    CalendarTimeTriggeredEvent event;

    View view;

    /**
     * Fills in a missing start (one hour from now) and a missing, zero or negative duration (one
     * hour), so later code can unbox both without a null check.
     */
    public static void ensureDefaults(CalendarTimeTriggeredEvent event) {
        if (event.getDate() == null) {
            event.setDate(System.currentTimeMillis() + 60 * 60 * 1000);
        }
        if (event.getDuration() == null || event.getDuration() <= 0) {
            event.setDuration(60 * 60 * 1000L);
        }
    }

    public EventTimeController(DateAsrField dateField,
                               TimeAsrField startTimeField, TimeAsrField endTimeField,
                               CalendarTimeTriggeredEvent event, View container) {
        this.dateField = dateField;
        this.startTimeField = startTimeField;
        this.endTimeField = endTimeField;
        this.event = event;
        this.view = container;

        // Must run before any getter below, since getStartMillis and getDurationMillis unbox the
        // event's values directly.
        ensureDefaults(this.event);
    }

    private long getStartMillis() {
        return event.getDate();
    }

    private long getDurationMillis() {
        return event.getDuration();
    }

    private DateTime getStartDateTime() {
        return new DateTime(getStartMillis());
    }

    private DateTime getEndDateTime() {
        return getStartDateTime().plus(getDurationMillis());
    }

    public final void refreshViews() {
        long start = getStartMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        dateField.setDate(cal);
        startTimeField.setTime(cal);
        cal.setTimeInMillis(start + getDurationMillis());
        endTimeField.setTime(cal);

        // Both time fields are locked when the event lasts exactly one day and the start test on
        // DateTime holds.
        if (getDurationMillis() == DateUtils.DAY_IN_MILLIS && getStartDateTime().isEqual(getStartDateTime().toDateMidnight())) {
            startTimeField.setEnabled(false);
            endTimeField.setEnabled(false);
        } else {
            startTimeField.setEnabled(true);
            endTimeField.setEnabled(true);
        }

        // The container is hidden when the start and end compare equal after h() is applied to
        // each.
        boolean visible = !getStartDateTime().toLocalDate().isEqual(getEndDateTime().toLocalDate());
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes only the time of day from the picked calendar and applies it to the current start,
     * then stores the result as the new start.
     */
    public final void setStart(Calendar cal) {
        DateTime newStart =
                getStartDateTime().toLocalDate().toDateTime(new LocalTime(cal.getTimeInMillis()));
        event.setDate(newStart.getMillis());
        refreshViews();
    }

    /**
     * <p>Applies a new end time picked by the user, either changing the duration
     * or moving the event.</p>
     * <p/>
     * <p>If the end would fall before the start, the duration is set to the minimum.</p>
     */
    public final void setEnd(Calendar cal) {
        DateTime start = getStartDateTime();
        LocalTime time = new LocalTime(cal.getTimeInMillis());
        DateTime oldEnd = start.toLocalDate().toDateTime(time);
        DateTime newEnd = start.toLocalDate().plusDays(1).toDateTime(time);

        final long minDuration = 60 * 1000;

        // The old and new durations are absolute values, so a pick on either side of the start
        // gives a non-negative length.
        final long oldDuration = Math.abs(new Duration(start, oldEnd).getMillis());
        final long newDuration = Math.abs(new Duration(start, newEnd).getMillis());
        // A pick that does not lengthen the event only shortens its duration.
        if (newDuration <= oldDuration) {
            event.setDuration(newDuration);
        } else if (oldEnd.isBefore(start)) {
            DateTime newStart = oldEnd.minus(new Duration(getStartDateTime(), getEndDateTime()));

            // The shift is applied only when the new start and the old start compare equal after
            // h(); otherwise the event is left unchanged and a warning is logged.
            if (newStart.toLocalDate().isEqual(start.toLocalDate())) {
                event.setDate(newStart.getMillis());
            } else {
                Log.w(TAG, "We don't allow you to move the event to the previous day through moving the end time.");
            }
        } else if (oldEnd.isEqual(start)) {
            // We are going negative, so clamp it to the minimum value.
            event.setDuration(minDuration);
        } else {
            event.setDuration(oldDuration);
        }

        refreshViews();
    }

    /**
     * Moves the event to the date of the given calendar, keeping its start time.
     */
    public final void setDate(Calendar cal) {
        LocalTime time = getStartDateTime().toLocalTime();
        DateTime newStart = new LocalDate(cal.getTimeInMillis()).toDateTime(time);
        event.setDate(newStart.getMillis());
        refreshViews();
    }

}
