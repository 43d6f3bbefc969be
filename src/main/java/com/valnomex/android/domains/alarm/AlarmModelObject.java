package com.valnomex.android.domains.alarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Jackson-persisted alarm. firstRingTime is the first absolute ring time; a repeating alarm then
 * rings at the same local time on each of its repeat days (joda numbering, Monday 1 to Sunday 7).
 * A snooze time, while set, is the next ring.
 */
@JsonAutoDetect
public class AlarmModelObject {
    @JsonProperty
    private String eventId;
    @JsonProperty
    private String message;
    @JsonProperty
    private boolean enabled;
    @JsonProperty
    private Long firstRingTime;
    @JsonProperty
    private Long snoozed;
    @JsonProperty
    private List<Integer> repeatDays = new ArrayList<Integer>();

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Long getFirstRingTime() {
        return firstRingTime;
    }

    public Long getSnoozed() {
        return snoozed;
    }

    public void setSnoozed(Long snoozed) {
        this.snoozed = snoozed;
    }

    public List<Integer> getRepeatDays() {
        return repeatDays;
    }

    @JsonIgnore
    public boolean isRepeating() {
        return !repeatDays.isEmpty();
    }

    @JsonIgnore
    public boolean isRepeatDayEnabledForJodaDayOfWeek(int day) {
        return repeatDays.contains(day);
    }

    @JsonIgnore
    public void setRepeatDay(int day, boolean enabled) {
        // Removes by value, because remove(int) would remove by index. Removing before adding
        // keeps each day in the list at most once.
        repeatDays.remove(Integer.valueOf(day));
        if (enabled) {
            repeatDays.add(day);
            // Sorting keeps the days in Monday-to-Sunday order, so the description lists them that
            // way.
            Collections.sort(repeatDays);
        }
    }

    /**
     * The time of day the alarm rings at, or null without a ring time.
     */
    @JsonIgnore
    public LocalTime getLocalTime() {
        // The millis are read in the default time zone.
        return firstRingTime == null ? null : new LocalTime(firstRingTime);
    }

    /**
     * A repeating alarm rings on its repeat days, a one-off alarm on the day of its first ring.
     */
    @JsonIgnore
    public boolean ringsOn(LocalDate date) {
        if (isRepeating()) {
            return isRepeatDayEnabledForJodaDayOfWeek(date.getDayOfWeek());
        }
        return firstRingTime != null && new LocalDate(firstRingTime).equals(date);
    }

    /**
     * The first time after now at this local time on a day the alarm rings (from tomorrow when
     * today's time has passed), and clears any snooze.
     */
    @JsonIgnore
    public void setToRingAtNextOccurrenceOfLocalTime(LocalTime time) {
        LocalDate day = new LocalDate();
        // A time equal to now counts as passed, so the search starts tomorrow.
        if (!day.toDateTime(time).isAfter(DateTimeUtils.currentTimeMillis())) {
            day = day.plusDays(1);
        }
        // Only a repeating alarm steps forward, at most 7 days, to its next repeat day. A one-off
        // alarm keeps the day found above.
        for (int i = 0; i < 7 && isRepeating() && !ringsOn(day); i++) {
            day = day.plusDays(1);
        }
        firstRingTime = day.toDateTime(time).getMillis();
        // A new ring time makes any old snooze stale.
        snoozed = null;
    }

    /**
     * A snooze time still ahead, else the first ring time for a one-off alarm (even if past), else
     * the repeating alarm's next ring after now and not before its first ring time.
     */
    @JsonIgnore
    public Long getNextRingTime() {
        long now = DateTimeUtils.currentTimeMillis();
        // A snooze already in the past is ignored.
        if (snoozed != null && snoozed > now) {
            return snoozed;
        }
        if (firstRingTime == null || !isRepeating()) {
            return firstRingTime;
        }
        LocalTime time = getLocalTime();
        // Starting from the later of now and the first ring means a first ring set in the future
        // is never undercut.
        LocalDate day = new LocalDate(Math.max(now, firstRingTime));
        // Eight days are checked, so today's weekday is found again next week once today's time
        // has passed.
        for (int i = 0; i <= 7; i++, day = day.plusDays(1)) {
            // With strict false, a local time skipped by a daylight-saving change does not throw.
            long millis = DateTimeZone.getDefault().convertLocalToUTC(day.toLocalDateTime(time).toDateTime(DateTimeZone.UTC).getMillis(), false);
            if (ringsOn(day) && millis > now && millis >= firstRingTime) {
                return millis;
            }
        }
        // Reached only when no repeat day is a number from 1 to 7.
        return null;
    }

    /**
     * The repeat days for the edit screen's button: "Never", "Every day" or e.g. "Mon, Wed".
     */
    @JsonIgnore
    public String getRepeatDaysText() {
        if (!isRepeating()) {
            return "Never";
        }
        return getRepeatDaysDescription();
    }

    /**
     * The repeat days for the alarm's card, empty for a one-off alarm.
     */
    @JsonIgnore
    public String getRepeatDaysDescription() {
        // A size of 7 means every weekday, because setRepeatDay never adds a duplicate.
        if (repeatDays.size() == 7) {
            return "Every day";
        }
        StringBuilder sb = new StringBuilder();
        for (int day : repeatDays) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            // "EEE" gives the short day name in the default locale, e.g. "Mon". A day outside 1 to
            // 7 throws.
            sb.append(new DateTime().withDayOfWeek(day).toString("EEE"));
        }
        return sb.toString();
    }
}
