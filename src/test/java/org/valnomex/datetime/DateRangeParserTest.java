/*
 * Checks how DateRangeParser.parseRange turns a phrase into a start and end Calendar, measured
 * from a fixed "now" of 5 March 2024. The cases cover weekday ranges, holidays, unreadable
 * phrases, out-of-range days, relative words and trailing years. A null result means the phrase
 * holds no date.
 */
package org.valnomex.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

public class DateRangeParserTest {

    /** Tuesday 5 March 2024. */
    private static Calendar now() {
        Calendar now = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the date set next is the only thing a test
        // depends on.
        now.clear();
        now.set(2024, Calendar.MARCH, 5);
        return now;
    }

    /**
     * Calendar months are zero-based, so callers pass constants such as Calendar.MARCH rather than
     * month numbers.
     */
    private static void assertDay(int year, int month, int day, Calendar actual) {
        assertEquals(year, actual.get(Calendar.YEAR));
        assertEquals(month, actual.get(Calendar.MONTH));
        assertEquals(day, actual.get(Calendar.DATE));
    }

    @Test
    public void fromMondayToWednesdayCoversThoseDaysOfTheComingWeek() {
        Pair<Calendar, Calendar> range = DateRangeParser.parseRange("from monday to wednesday", now());

        assertDay(2024, Calendar.MARCH, 11, range.getLeft());
        // The end is the day after the last named day. Monday is 11 March and Wednesday is 13
        // March, so the end is 14 March.
        assertDay(2024, Calendar.MARCH, 14, range.getRight());
    }

    @Test
    public void holidaysResolveToTheirNextDate() {
        // "rel": fourth Thursday of November; "fixed": month and day
        assertDay(2024, Calendar.NOVEMBER, 28, DateRangeParser.parseRange("thanksgiving", now()).getLeft());
        // The second Sunday of May 2024 falls on 12 May.
        assertDay(2024, Calendar.MAY, 12, DateRangeParser.parseRange("mothers day", now()).getLeft());
        assertDay(2024, Calendar.DECEMBER, 25, DateRangeParser.parseRange("christmas", now()).getLeft());
    }

    @Test
    public void phraseWithoutADateGivesNoRange() {
        assertNull(DateRangeParser.parseRange("blah", now()));
        assertNull(DateRangeParser.parseRange("the day after blah", now()));
    }

    @Test
    public void dayPastTheMonthsLengthIsReadAsAYearAndAnEndBeforeTheStartBecomesTheNextDay() {
        Pair<Calendar, Calendar> feb = DateRangeParser.parseRange("february 30", now());
        // February has no 30th, so 30 is read as the year, leaving 1 February of year 30.
        assertDay(30, Calendar.FEBRUARY, 1, feb.getLeft());

        Pair<Calendar, Calendar> backwards = DateRangeParser.parseRange("from tomorrow to yesterday", now());
        assertDay(2024, Calendar.MARCH, 6, backwards.getLeft());
        // Yesterday (4 March) falls before tomorrow (6 March), so the end becomes the day after
        // the start, 7 March.
        assertDay(2024, Calendar.MARCH, 7, backwards.getRight());
    }

    @Test
    public void lastWeekdayIsThatDayOfThePreviousWeek() {
        // Friday of the week before 5 March is 1 March.
        assertDay(2024, Calendar.MARCH, 1, DateRangeParser.parseRange("last friday", now()).getLeft());
    }

    @Test
    public void nextAndAMonthAlreadyPastIsThatMonthNextYear() {
        // January is already past in March 2024, so next January falls in 2025.
        assertDay(2025, Calendar.JANUARY, 1, DateRangeParser.parseRange("next january", now()).getLeft());
    }

    @Test
    public void aDayThatNextMonthLacksFallsInTheMonthAfter() {
        Calendar jan31 = Calendar.getInstance();
        jan31.clear();
        jan31.set(2023, Calendar.JANUARY, 31);
        // From 31 January, the next 30th would be in February, which has no 30th, so it lands on
        // 30 March.
        assertDay(2023, Calendar.MARCH, 30, DateRangeParser.parseRange("the 30th", jan31).getLeft());
    }

    @Test
    public void aStartThatCannotBeReadBeginsToday() {
        Pair<Calendar, Calendar> range = DateRangeParser.parseRange("between blah and friday", now());

        assertDay(2024, Calendar.MARCH, 5, range.getLeft());
        // The start falls back to 5 March. Friday is 8 March, so the end is 9 March.
        assertDay(2024, Calendar.MARCH, 9, range.getRight());
    }

    @Test
    public void aDayFollowedByAYearKeepsBoth() {
        assertDay(2024, Calendar.MARCH, 5, DateRangeParser.parseRange("march 5 2024 please", now()).getLeft());
    }
}
