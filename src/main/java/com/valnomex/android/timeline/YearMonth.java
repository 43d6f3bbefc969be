/*
 * Value type for a year and 0-based month, created from parts or from the current date in the
 * default time zone, and compared by both fields.
 */
package com.valnomex.android.timeline;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class YearMonth {

    public int year; // calendar year
    public int month; // 0-11

    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public YearMonth() {

        Calendar c = new GregorianCalendar();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
    }

    @Override
    public final String toString() {

        // Month stays 0-based and zero-padded, so December prints as year/11.
        return String.format("%d/%02d", this.year, this.month);
    }

    @Override
    public final boolean equals(Object other) {

        return (other != null && (other instanceof YearMonth)) ?
                (this.month == ((YearMonth)other).month &&
                this.year == ((YearMonth)other).year) : false;
    }

    @Override
    public final int hashCode() {

        // Year fills the low bits and month is shifted to bit 16, so month 3 adds 196608 to the
        // year.
        return this.year | this.month << 16;
    }
}
