/*
 * Checks how AlarmModelObject chooses its ring times while Joda-Time's clock is frozen with
 * DateTimeUtils.setCurrentMillisFixed, which each test sets first and realClock puts back after
 * each test. The cases are a single time that is still ahead or already reached, weekday repeats
 * that wrap past Sunday with a snooze in front, a daily ring that falls in a skipped
 * daylight-saving hour, and a JSON round trip through JsonUtils. Expected instants come from at()
 * or new DateTime in the default zone, so they read the same local clock as the code under test.
 */
package com.valnomex.android.domains.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.utils.JsonUtils;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;

/** When an alarm rings, against a fixed clock (Friday 2030-01-04). */
public class AlarmRingTimeTest {

    /**
     * The day is a day of January in the fixed year. The instant is built in the JVM's default
     * zone, so it moves with DateTimeZone.setDefault.
     */
    private static long at(int day, int hour, int minute) {
        return new DateTime(2030, 1, day, hour, minute).getMillis();
    }

    @After
    public void realClock() {
        // Without this the frozen clock would stay in force for any later test in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void aTimeStillAheadRingsTodayOneAlreadyPastTomorrow() {
        // At 6:00 on day 4, 7:00 is still ahead, so the alarm rings at 7:00 the same day.
        DateTimeUtils.setCurrentMillisFixed(at(4, 6, 0));
        AlarmModelObject alarm = new AlarmModelObject();
        alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(7, 0));
        assertEquals(Long.valueOf(at(4, 7, 0)), alarm.getNextRingTime());

        // With the clock exactly at 7:00, the time counts as reached, so the first ring moves to
        // 7:00 on day 5.
        DateTimeUtils.setCurrentMillisFixed(at(4, 7, 0));
        alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(7, 0));
        assertEquals(Long.valueOf(at(5, 7, 0)), alarm.getFirstRingTime());
    }

    @Test
    public void repeatDaysRingOnTheNextChosenDayAcrossTheWeeksEnd() {
        DateTimeUtils.setCurrentMillisFixed(at(4, 8, 0));
        AlarmModelObject alarm = new AlarmModelObject();
        // Repeat days use Joda's ISO numbers, Monday 1 through Sunday 7.
        alarm.setRepeatDay(DateTimeConstants.FRIDAY, true);
        alarm.setRepeatDay(DateTimeConstants.MONDAY, true);
        // Friday's 7:00 has passed: the next chosen day is Monday the 7th.
        alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(7, 0));
        assertEquals(Long.valueOf(at(7, 7, 0)), alarm.getFirstRingTime());
        // Friday was set before Monday, yet the list comes back as [1, 5], in ascending order.
        assertEquals(Arrays.asList(1, 5), alarm.getRepeatDays());

        // After Monday's ring the next is Friday; a snooze still ahead comes first.
        DateTimeUtils.setCurrentMillisFixed(at(7, 7, 1));
        // At 7:01 on Monday day 7 that day's ring has passed, so the next chosen day is Friday day
        // 11.
        assertEquals(Long.valueOf(at(11, 7, 0)), alarm.getNextRingTime());
        alarm.setSnoozed(at(7, 7, 11));
        // The snooze at 7:11 on day 7 is earlier than Friday's ring, so it wins.
        assertEquals(Long.valueOf(at(7, 7, 11)), alarm.getNextRingTime());
    }

    /** A daily 2:30 alarm on the night Toronto's clocks skip from 2:00 to 3:00 (2030-03-10). */
    @Test
    public void aDailyAlarmInTheSkippedHourIsListedOnThatNight() {
        DateTimeZone home = DateTimeZone.getDefault();
        // This changes what at() and new DateTime mean for the rest of the test; the finally block
        // restores the zone.
        DateTimeZone.setDefault(DateTimeZone.forID("America/Toronto"));
        try {
            DateTimeUtils.setCurrentMillisFixed(at(4, 6, 0));
            AlarmModelObject alarm = new AlarmModelObject();
            // Setting all seven days makes the alarm daily.
            for (int day = DateTimeConstants.MONDAY; day <= DateTimeConstants.SUNDAY; day++) {
                alarm.setRepeatDay(day, true);
            }
            alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(2, 30));
            long night = new DateTime(2030, 3, 10, 0, 0).getMillis();
            // A six-hour window from that midnight covers the skipped hour and one daily ring.
            List<Occurrence> rings = TimelineItemFactory.createAlarmItem(alarm).occurrencesBetween(night, night + 6 * 3600000L);
            assertEquals(1, rings.size());
            // A 2:30 wall time does not exist that night, so the single listed ring lands at 3:30
            // local.
            assertEquals(new DateTime(2030, 3, 10, 3, 30).getMillis(), rings.get(0).getTime());
            DateTimeUtils.setCurrentMillisFixed(night - 3600000L);
            // From 23:00 the evening before, the next ring time must equal that listed occurrence,
            // so both paths treat the gap the same way.
            assertEquals(Long.valueOf(rings.get(0).getTime()), alarm.getNextRingTime());
        } finally {
            DateTimeZone.setDefault(home);
        }
    }

    @Test
    public void aStoredAlarmReadsBackAsItWasSaved() {
        DateTimeUtils.setCurrentMillisFixed(at(4, 6, 0));
        AlarmModelObject alarm = new AlarmModelObject();
        alarm.setEventId("e1");
        alarm.setEnabled(true);
        alarm.setRepeatDay(DateTimeConstants.SATURDAY, true);
        alarm.setToRingAtNextOccurrenceOfLocalTime(new LocalTime(6, 30));

        // Each field checked below, the LocalTime and the repeat list included, must survive a
        // trip through toJson and parseOrNull.
        AlarmModelObject read = JsonUtils.parseOrNull(JsonUtils.toJson(alarm), AlarmModelObject.class);
        assertEquals("e1", read.getEventId());
        assertTrue(read.isEnabled());
        assertEquals(alarm.getFirstRingTime(), read.getFirstRingTime());
        assertEquals(new LocalTime(6, 30), read.getLocalTime());
        assertEquals(Arrays.asList(DateTimeConstants.SATURDAY), read.getRepeatDays());
    }
}
