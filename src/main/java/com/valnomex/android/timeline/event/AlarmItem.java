/*
 * Wraps an alarm model as a timeline item that has no single occurrence, so its ring instants
 * within a queried range come from occurrencesBetween instead. Items come from the factory, built
 * either from a model or from stored text, and the editor is opened with the alarm's event id.
 * Repeating alarms are expanded one local day at a time in the default time zone.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.alarm.AlarmModelObject;
import com.valnomex.android.domains.alarm.AlarmTimelineItem;
import com.valnomex.android.domains.alarm.EditAlarmActivity;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class AlarmItem extends TimelineItem {
    private AlarmModelObject alarm;

    @Override
    public final Object getModel() {
        return this.alarm;
    }

    AlarmItem(String serializedData, AlarmModelObject alarm) {
        super(serializedData);
        this.alarm = alarm;
    }

    public final AlarmModelObject getAlarm() {
        return this.alarm;
    }

    @Override
    public final TimelineRecord toCard() {
        return new TimelineRecord(toString(), null, this.alarm.getMessage(), this.alarm.getEventId(), false);
    }

    @Override
    public final String getEventId() {
        return this.alarm.getEventId();
    }

    @Override
    public final String getType() {
        return "alarm";
    }

    @Override
    public final void openEditor(Context context, boolean comeFromCalendar) {
        Intent intent = new Intent(context, EditAlarmActivity.class);
        intent.putExtra("EditAlarmActivity.EDIT_ALARM_EXTRA_EVENT_ID", this.alarm.getEventId());
        intent.putExtra("EditAlarmActivity.EXTRA_GO_TO_TIMELINE", comeFromCalendar);
        context.startActivity(intent);
    }

    @Override
    public final Occurrence getOccurrence() {
        // Always null, so the inherited getTimeMillis returns null.
        return null;
    }

    @Override
    public final List<Occurrence> occurrencesBetween(long start, long end) {
        List<Occurrence> matches = new ArrayList();
        // Without a first ring time or a time of day no instant can be computed, so the result is
        // empty.
        if (this.alarm.getFirstRingTime() == null || this.alarm.getLocalTime() == null) {
            return matches;
        }
        // A one-off alarm yields only its first ring time, and only if that lies in the inclusive
        // range.
        if (!this.alarm.isRepeating()) {
            Long firstRingDate = this.alarm.getFirstRingTime();
            if (firstRingDate.longValue() >= start && firstRingDate.longValue() <= end) {
                matches.add(new AlarmOccurrence(this, firstRingDate.longValue()));
            }
        } else {
            // walk day by day from the start day through the day after the end
            for (LocalDate current = new DateTime(start).toLocalDate(); !current.isAfter(new DateTime(end).toLocalDate().plusDays(1)); current = current.plusDays(1)) {
                if (this.alarm.ringsOn(current)) {
                    // Reads the day plus the alarm's time of day as UTC millis, then converts that
                    // wall-clock value to the real instant in the default zone; strict false
                    // avoids an exception for a time in a daylight-saving gap.
                    long millis = DateTimeZone.getDefault().convertLocalToUTC(current.toLocalDateTime(this.alarm.getLocalTime()).toDateTime(DateTimeZone.UTC).getMillis(), false);
                    // Drops candidates outside the inclusive range or before the first ring, which
                    // also removes any from the extra day past the end; a daily 07:00 alarm
                    // queried over one whole day keeps that day's 07:00 and drops the next day's.
                    if (millis < start || millis > end || millis < this.alarm.getFirstRingTime().longValue()) {
                        continue;
                    } else {
                        matches.add(new AlarmOccurrence(this, millis));
                    }
                }
            }
        }
        return matches;
    }

    @Override
    public final CardRenderer createDetailView() {
        return new AlarmTimelineItem(this.alarm);
    }

    public final LocalTime getFirstRingDate() {
        return new LocalTime(this.alarm.getFirstRingTime());
    }
}
