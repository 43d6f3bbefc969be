/*
 * Value type for a week-year and a week number as Calendar.WEEK_OF_YEAR counts it under the
 * default locale. Its no-argument constructor applies the same December adjustment as
 * DayDate.getWeek, so both give equal keys for the same week. toCalendar turns the pair back into
 * a Calendar.
 */
package com.valnomex.android.timeline;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class YearWeek {

    private int year;
    private int week;

    public YearWeek (int year, int week) {
        this.year = year;
        this.week = week;
    }

    public YearWeek() {

        Calendar c = new GregorianCalendar();
        this.week = c.get(Calendar.WEEK_OF_YEAR);
        int month = c.get(Calendar.MONTH);
        // A December day counted in week 1 belongs to the next year, so the year goes up by one.
        this.year = c.get(Calendar.YEAR)
                + ((month == Calendar.DECEMBER && this.week == 1) ? 1 : 0);
    }

    public final Calendar toCalendar() {

        Calendar c = new GregorianCalendar();
        // clear() drops the current time so that only YEAR and WEEK_OF_YEAR are set, leaving the
        // rest of the date to Calendar's defaults.
        c.clear();
        c.set(Calendar.YEAR, this.year);
        c.set(Calendar.WEEK_OF_YEAR, this.week);
        return c;
    }

    @Override
    public final String toString() {

        return String.format("%d week %02d", this.year, this.week);
    }

    @Override
    public final boolean equals(Object other) {

        return (other != null && (other instanceof YearWeek)) ?
                (this.week == ((YearWeek)other).week &&
                this.year == ((YearWeek)other).year) : false;
    }

    @Override
    public final int hashCode() {

        // Week is shifted to bit 16, so week 2 adds 131072 to the year.
        return this.year | this.week << 16;
    }
}
