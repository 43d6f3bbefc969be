/*
 * Renders one time-triggered reminder as a card and lets the user tick it complete. The
 * constructor keeps the event and the requested day, and builds one ReminderSwitchListener that
 * reads this card's event and activity fields. createView stores the activity that the listener
 * later uses, so it must run before any checkbox change. It fills the title, date and time from
 * the event, then sets visibility and colours by CardStyle, and derives an overdue label from the
 * trigger time. getDate returns the trigger's time of day or null, depending on the requested day
 * and on completion.
 */
package com.valnomex.android.domains.reminder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.StringUtils;

import org.joda.time.LocalTime;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public final class ReminderCard implements CardRenderer {
    public ReminderCard(ReminderTimeTriggeredEvent event, LocalDate requestedDay) {
        this.event = event;
        date = requestedDay;
        // One listener is created per card and reused for every view that createView inflates, so
        // all of those checkboxes write to the same event.
        completedListener = new ReminderSwitchListener(this);
    }

    public final View createView(Activity activity, CardStyle style) {
        // Kept for ReminderSwitchListener, which syncs and posts analytics through this activity;
        // it stays null until createView has run.
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.reminder, null);
        TextView reminderTitle = (TextView)view.findViewById(R.id.reminder_title);
        TextView reminderDate = (TextView)view.findViewById(R.id.reminder_date);
        TextView reminderTime = (TextView)view.findViewById(R.id.reminder_time);
        CheckBox completed = (CheckBox)view.findViewById(R.id.reminder_checkbox);
        TextView completedText = (TextView)view.findViewById(R.id.reminder_completed);
        TextView overdueText = (TextView)view.findViewById(R.id.reminder_overdue);

        // White is the default text colour, and the CARD_BACKGROUND branch below overrides it, so
        // these calls must come first.
        reminderTitle.setTextColor(Color.WHITE);
        reminderDate.setTextColor(Color.WHITE);
        reminderTime.setTextColor(Color.WHITE);
        // When StringUtils reports the message empty, the localized untitled string is shown
        // instead.
        if (StringUtils.anyEmpty(new String[]{
                event.getReminderMessage()
        })) {
            reminderTitle.setText(activity.getString(R.string.reminders_untitled));
        } else {
            reminderTitle.setText(event.getReminderMessage());
        }
        // Without a trigger time both the date row and the time row are hidden.
        if (event.getTriggerTime() == null) {
            reminderDate.setVisibility(View.GONE);
            reminderTime.setVisibility(View.GONE);
        } else {
            reminderDate.setText(DateTimeFormats.formatDefaultDate(event.getTriggerTime().longValue()));
            reminderTime.setText(DateTimeFormats.formatTime(activity, event.getTriggerTime().longValue()));
        }
        // TIMELINE hides date and time even when they are set, leaving the title, the checkbox and
        // the status labels.
        if (style == CardStyle.TIMELINE) {
            reminderDate.setVisibility(View.GONE);
            reminderTime.setVisibility(View.GONE);
        }
        // Only TIMELINE and CARD_BACKGROUND show the checkbox; in any other style the card gives
        // no way to toggle completion.
        if (style == CardStyle.TIMELINE || style == CardStyle.CARD_BACKGROUND) {
            completed.setVisibility(View.VISIBLE);
        } else {
            completed.setVisibility(View.GONE);
        }
        if (style == CardStyle.CARD_BACKGROUND) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.card_background));
            int cardTextColor = activity.getResources().getColor(R.color.card_text);
            reminderTitle.setTextColor(cardTextColor);
            reminderDate.setTextColor(cardTextColor);
            reminderTime.setTextColor(cardTextColor);
            reminderDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reminders_date, 0, 0, 0);
            reminderTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reminders_time, 0, 0, 0);
            completed.setButtonDrawable(R.drawable.reminders_checkbox);
        }
        // A null completed flag counts as not done, the same rule isCompleted applies.
        if (event.getCompleted() != null && event.getCompleted().booleanValue()) {
            completed.setChecked(true);
        } else {
            completed.setChecked(false);
        }
        // The listener is attached after setChecked, so setting the initial state above does not
        // trigger a sync or an analytics event.
        completed.setOnCheckedChangeListener(completedListener);

        // delta is the time elapsed since the trigger, in day and time fields only
        // (PeriodType.dayTime, so no months or years). It stays null when the trigger is absent or
        // not yet reached. Example: a trigger 26 h 10 min ago gives 1 day, 2 hours, 10 minutes.
        org.joda.time.Period delta = null;
        if (event.getTriggerTime() != null) {
            DateTime creationTime = new DateTime(event.getTriggerTime());
            DateTime now = DateTime.now();
            if (creationTime.isBefore(now)) {
                org.joda.time.Interval minusInterval = new org.joda.time.Interval(creationTime, now);
                delta = minusInterval.toPeriod(PeriodType.dayTime());
            }
        }

        boolean pastDue = false;
        // A reminder is past due only when it is not completed and more than one minute has passed
        // since its trigger. Example: for a trigger at 10:00 it is not past due at 10:00:30 but is
        // at 10:01:01.
        if (!isCompleted() && event.getTriggerTime() != null && new DateTime(event.getTriggerTime()).plusMinutes(1).isBeforeNow()) {
            pastDue = true;
        }
        // The label is hidden unless the reminder is past due and an elapsed period was computed.
        if (!pastDue || delta == null) {
            overdueText.setVisibility(View.GONE);
        } else {
            overdueText.setVisibility(View.VISIBLE);
            if (style == CardStyle.TIMELINE) {
                // The formatter prints only days and hours, so minutes are dropped. Example: 1 day
                // 2 h 10 min gives "Overdue by 1 day 2 hours ", keeping the trailing space from
                // the suffix.
                org.joda.time.format.PeriodFormatterBuilder builder = new org.joda.time.format.PeriodFormatterBuilder();
                builder.appendDays();
                builder = builder.appendSuffix(" day ", " days ");
                builder.appendHours();
                String deltaString = builder.appendSuffix(" hour ", " hours ").toFormatter().print(delta);
                // An empty formatted period falls back to the plain "Overdue" label.
                if (StringUtils.anyEmpty(new String[]{
                        deltaString
                })) {
                    overdueText.setText("Overdue");
                } else {
                    overdueText.setText(String.format("Overdue by %s", deltaString));
                }
            } else {
                overdueText.setText("Overdue");
            }
        }
        if (style == CardStyle.TIMELINE) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the completed label appears only in
            // TIMELINE style and only for completed reminders.
            completedText.setVisibility(isCompleted() ? 0 : 8);
        } else {
            completedText.setVisibility(View.GONE);
        }
        return view;
    }

    public final boolean isCollapsible() {
        return true;
    }

    public final float getBackgroundAlpha() {
        return 1.0F;
    }

    public final int getPriority(Context context) {
        // Returns the reminders tile colour resolved from resources.
        return context.getResources().getColor(R.color.domain_tile_reminders);
    }

    public final int getIconResId() {
        return R.drawable.icon_reminder;
    }

    /**
     * Returns the trigger's local time of day when the trigger falls on or after the requested
     * day, or when the reminder is completed; otherwise it returns null, as it does when there is
     * no trigger. Example: with the requested day the 10th and a trigger on the 9th at 14:00, the
     * result is null if the reminder is open and 14:00 if completed.
     */
    public final LocalTime getDate() {
        if (event.getTriggerTime() == null) {
            return null;
        }
        boolean isToday;
        LocalDate reminderDate = new LocalDate(event.getTriggerTime());
        // isToday is true for any day from the requested day onward, not only for that same day.
        if (!reminderDate.isBefore(date)) {
            isToday = true;
        } else {
            isToday = false;
        }
        if (isToday || isCompleted()) {
            return new LocalTime(event.getTriggerTime());
        }
        return null;
    }

    private boolean isCompleted() {
        // Null counts as false, so a missing flag reads as not completed.
        return event.getCompleted() != null && event.getCompleted().booleanValue();
    }

    Activity activity;
    /**
     * Shared with ReminderSwitchListener, which sets its completed flag in place.
     */
    ReminderTimeTriggeredEvent event;
    /**
     * The requested day from the constructor, compared in getDate.
     */
    LocalDate date;
    final private CompoundButton.OnCheckedChangeListener completedListener;
}
