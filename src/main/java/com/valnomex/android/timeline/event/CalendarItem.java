/*
 * Wraps a calendar event as a timeline item that is its own occurrence. The constructor rejects a
 * null event, so every other method dereferences it freely. An all-day event is timed at local
 * midnight of its start date and a timed event by its date; editing opens the calendar editor with
 * the event as JSON unless the event is read-only or all-day. When
 * CalendarEventManager.IS_ICS_OR_LATER is false, visibility is narrowed to the calendars selected
 * in CalendarSelectionStore.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.domains.calendar.CalendarTimelineItem;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.utils.JsonUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Set;
import java.util.TimeZone;

import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

public class CalendarItem extends TimelineItem implements Occurrence {
    private static final String TAG = CalendarItem.class.getSimpleName();
    private CalendarTimeTriggeredEvent event;

    @Override
    public final Object getModel() {
        return this.event;
    }

    CalendarItem(CalendarTimeTriggeredEvent event) {
        // No stored text, so toString serializes the event on its first call.
        this(null, event);
    }

    CalendarItem(String serialized, CalendarTimeTriggeredEvent event) {
        super(serialized);
        this.event = event;
        // A null event throws here; TimelineItemFactory.deserialize catches this and returns null.
        if (this.event == null) {
            throw new IllegalArgumentException();
        }
    }

    public final CalendarTimeTriggeredEvent getEvent() {
        return this.event;
    }

    /**
     * Joins the title, each non-null contact name and the location, each followed by one space; a
     * meeting with two named contacts and a location gives those four parts separated by spaces,
     * with one trailing space.
     */
    private String buildFullText() {
        StringBuilder fullText = new StringBuilder();
        fullText.append(this.event.getMeetingTitle()).append(" ");
        if (this.event.getContacts() != null) {
            for (CalendarContact contact : this.event.getContacts()) {
                if (contact.getName() != null) {
                    fullText.append(contact.getName()).append(" ");
                }
            }
        }
        if (this.event.getLocation() != null) {
            fullText.append(this.event.getLocation()).append(" ");
        }
        return fullText.toString();
    }

    @Override
    public final TimelineRecord toCard() {
        return new TimelineRecord(toString(), this.event.getDate(), buildFullText(), this.event.getEventId(), true);
    }

    @Override
    public final String getEventId() {
        return this.event.getEventId();
    }

    @Override
    public final String getType() {
        return "calendar";
    }

    private boolean isWritable() {
        // A missing readonly flag counts as writable.
        return this.event.getReadonly() == null || !this.event.getReadonly().booleanValue();
    }

    @Override
    public final void openEditor(Context context, boolean comeFromCalendar) {
        // All-day events are refused as well, so isEditable can be true while this only shows the
        // read-only toast.
        if (!isWritable() || isAllDay()) {
            Toast.makeText(context, context.getString(R.string.calendar_can_not_edit_read_only_event), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, CalendarEditEventActivity.class);
        intent.setAction("EditCalendarEventActivity.ACTION_SAVE");
        intent.putExtra("EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON", JsonUtils.toJson(this.event));
        intent.putExtra("EditCalendarEventActivity.EXTRA_SHOW_DELETE_BUTTON", true);
        intent.putExtra("CalendarEditEventActivity.EXTRA_GO_TO_TIMELINE", comeFromCalendar);
        context.startActivity(intent);
    }

    @Override
    public final boolean isVisible(Context context) {
        // With ICS or later, or with no calendar id, the event is always shown; otherwise it is
        // shown only if its calendar id is in the selected set, and a null set shows everything.
        if (CalendarEventManager.IS_ICS_OR_LATER || this.event.getCalendarId() == null) {
            return true;
        }
        Set<String> allowedCalendars = CalendarSelectionStore.getInstance().getAllCalendarIds(context);
        if (allowedCalendars != null) {
            return allowedCalendars.contains(this.event.getCalendarId());
        }
        return true;
    }

    @Override
    public final Occurrence getOccurrence() {
        // Null only when there is neither a date nor an all-day start.
        return (this.event.getDate() == null && !isAllDay()) ? null : this;
    }

    private boolean isAllDay() {
        return this.event.getAllDayStart() != null;
    }

    @Override
    public final TimelineItem getItem() {
        return this;
    }

    @Override
    public final long getTime() {
        if (isAllDay()) {
            // Parses the start as yyyy-MM-dd in the default zone, giving local midnight of that
            // day; a malformed value is logged and gives 0.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getDefault());
            try {
                return dateFormat.parse(this.event.getAllDayStart()).getTime();
            } catch (ParseException e) {
                Log.e(TAG, "event has malformed all day start time");
                return 0;
            }
        } else if (this.event.getDate() != null) {
            return this.event.getDate().longValue();
        } else {
            // No date and not all-day gives 0, though getOccurrence returns null in this case.
            return 0;
        }
    }

    @Override
    public final boolean hasTime() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return isWritable();
    }

    @Override
    public final CardRenderer createDetailView() {
        return new CalendarTimelineItem(this.event);
    }

    public final String getCalendarName(Context context) {
        return CalendarSelectionStore.getInstance().getCalendarName(context, this.event.getCalendarId());
    }
}
