/*
 * Value type for a calendar day, stored as a YearMonth plus a day of month. It is built from
 * parts, from epoch millis in the default time zone, or from the current time. It converts to a
 * GregorianCalendar to derive its week and the last millisecond of the day, and compares by month
 * and day.
 */
package com.valnomex.android.timeline;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DayDate {

    public YearMonth month;
    public int day;

    /**
     * month is 0-based as in Calendar, so month 0 with day 31 is the 31st of January.
     */
    public DayDate(int year, int month, int day) {
        this.month = new YearMonth(year, month);
        this.day = day;
    }

    public DayDate(long millis) {

        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);

        this.month = new YearMonth(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH));

        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Creates DayDate based on the current date.
     */
    public DayDate() {
        this(System.currentTimeMillis());
    }

    public final YearWeek getWeek() {

        Calendar c = toCalendar();

        // Despite its name, year holds the week number under the default locale's week rules.
        int year = c.get(Calendar.WEEK_OF_YEAR);

        // A date late in December that falls into week 1 belongs to the following week-year.
        int weekYear = this.month.year;
        if (year == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
            weekYear++;
        }
        YearWeek yw = new YearWeek(weekYear, year);

        return yw;
    }

    public final  Calendar toCalendar() {

        // The calendar starts at midnight of this day in the default time zone.
        return new GregorianCalendar(this.month.year, this.month.month, this.day);
    }

    public final long endOfDayMillis() {
        Calendar c = toCalendar();
        // One day forward gives the next midnight, and one millisecond back lands on 23:59:59.999
        // of this day, even across month or year ends.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    @Override
    public final String toString() {

        // The month part is printed 0-based, so the 5th of January shows as year/00/05.
        return String.format("%s/%02d", this.month, this.day);
    }

    @Override
    public final boolean equals(Object other) {

        return (other != null && (other instanceof DayDate)) ?
                (this.month.equals(((DayDate)other).month) && this.day == ((DayDate)other).day) : false;
    }

    @Override
    public final int hashCode() {

        // Day is shifted to bit 24 above YearMonth's hash, so equal dates always give equal
        // hashes.
        return this.day << 24 | this.month.hashCode();
    }
}
