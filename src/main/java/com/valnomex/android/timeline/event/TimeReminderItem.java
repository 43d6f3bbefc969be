/*
 * Wraps a time-triggered reminder as a timeline item that is its own occurrence at its trigger
 * time. Beyond the inherited in-range check, an overdue reminder that is not completed is also
 * returned for a range starting today, so it keeps appearing on each current day until it is
 * marked completed. Detail cards are drawn for today, or for a given day through
 * createViewForDate.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.reminder.ReminderCard;
import com.valnomex.android.domains.reminder.ReminderEditActivity;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public class TimeReminderItem extends TimelineItem implements Occurrence {
    private ReminderTimeTriggeredEvent event;

    @Override
    public final Object getModel() {
        return this.event;
    }

    TimeReminderItem(String serializedData, ReminderTimeTriggeredEvent event) {
        super(serializedData);
        this.event = event;
    }

    public final ReminderTimeTriggeredEvent getEvent() {
        return this.event;
    }

    @Override
    public final TimelineRecord toCard() {
        return new TimelineRecord(toString(), null, this.event.getReminderMessage(), this.event.getEventId(), false);
    }

    @Override
    public final String getEventId() {
        return this.event.getEventId();
    }

    @Override
    public final String getType() {
        return "reminder";
    }

    @Override
    public final void openEditor(Context context, boolean comeFromCalendar) {
        Intent intent = new Intent(context, ReminderEditActivity.class);
        intent.putExtra("ReminderEditActivity.EXTRA_EVENT_ID", this.event.getEventId());
        intent.putExtra("ReminderEditActivity.EXTRA_GO_TO_TIMELINE", comeFromCalendar);
        context.startActivity(intent);
    }

    @Override
    public final Occurrence getOccurrence() {
        // With no trigger time the reminder has no occurrence, and getTime() reports 0.
        return this.event.getTriggerTime() == null ? null : this;
    }

    @Override
    public final TimelineItem getItem() {
        return this;
    }

    @Override
    public final long getTime() {
        Long trigger = this.event.getTriggerTime();
        return trigger != null ? trigger.longValue() : 0;
    }

    @Override
    public final List<Occurrence> occurrencesBetween(long startDate, long endDate) {
        // an uncompleted overdue reminder is also shown on the current day
        if (LocalDate.now().isEqual(new LocalDate(startDate)) && new LocalDate(startDate).isAfter(new LocalDate(getTime()))) {
            // Reached only when the range starts on today's local date and the trigger date is
            // earlier; a null or false completed flag counts as not completed.
            boolean completed;
            if (this.event.getCompleted() == null || !this.event.getCompleted().booleanValue()) {
                completed = false;
            } else {
                completed = true;
            }
            // Without a trigger time getOccurrence is null and the base check runs, which then
            // finds nothing. Example: a reminder triggered yesterday at 18:00 and queried from
            // today 00:00 is returned even though its time lies before the range.
            if (!completed && getOccurrence() != null) {
                return Collections.singletonList(getOccurrence());
            }
        }
        // Otherwise the reminder appears only when its trigger time lies in the inclusive range.
        return super.occurrencesBetween(startDate, endDate);
    }

    @Override
    public final boolean hasTime() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final CardRenderer createDetailView() {
        // Renders the card as of today.
        return new ReminderCard(this.event, LocalDate.now());
    }

    @Override
    public final CardRenderer createViewForDate(LocalDate day) {
        return new ReminderCard(this.event, day);
    }
}
