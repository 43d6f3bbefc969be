/*
 * Wraps a location-triggered reminder as a timeline item without a single occurrence; instead it
 * appears once per day across any queried range. Its card carries the reminder message and event
 * id.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;

import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;

public final class LocationReminderItem extends TimelineItem {
    private ReminderLocationTriggeredEvent event;

    @Override
    public final Object getModel() {
        return this.event;
    }

    LocationReminderItem(String serializedData, ReminderLocationTriggeredEvent event) {
        super(serializedData);
        this.event = event;
    }

    public final ReminderLocationTriggeredEvent getEvent() {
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
    public final void openEditor(Context context, boolean comeFromCalendar) {
    }

    @Override
    public final Occurrence getOccurrence() {
        // Null, so getTimeMillis returns null and only occurrencesBetween yields occurrences.
        return null;
    }

    @Override
    public final List<Occurrence> occurrencesBetween(long start, long end) {
        List<Occurrence> matches = new ArrayList();
        // Both calendars use the default zone, so adding a day of year keeps the local clock time
        // across daylight-saving changes.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        // One occurrence per day at start's time of day while not past end, both inclusive; start
        // Monday 09:00 and end Wednesday 08:00 give Monday and Tuesday at 09:00, and a start after
        // end gives none.
        while (!startCal.after(endCal)) {
            matches.add(new LocationOccurrence(this, startCal.getTimeInMillis()));
            // One occurrence per day
            startCal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return matches;
    }

    @Override
    public final CardRenderer createDetailView() {
        return null;
    }
}
