/*
 * Wraps a mutable Calendar as a day-level date built from dd/MM/yyyy text, from month, day and
 * year numbers, or from the current moment. toString, resolveAgainst and adjustYearTo move the
 * held year forward in place so the date does not fall before a reference, and text output goes
 * through the shared dd/MM/yyyy formatter. isOnOrBefore and isBefore compare full instants, while
 * isBeforeToday compares only the year, month and day fields.
 */
package org.valnomex.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarDate {

    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(CalendarDate.class);
    private static SimpleDateFormat FORMAT = new SimpleDateFormat("dd/MM/yyyy");

    private Calendar calendar;

    /**
     * Delegates to copy, so the clone keeps year, month and day but takes its time of day from
     * when it is made.
     */
    @Override
    public Object clone(){
        return this.copy();
    }

    /**
     * Parsed dates start at midnight; SimpleDateFormat is lenient by default, so out-of-range
     * fields roll over instead of failing.
     */
    public CalendarDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        calendar = Calendar.getInstance();
        try {
            Date temp = dateFormat.parse(date);
            calendar.setTime(temp);
        } catch (ParseException e) {
            // An unparseable date leaves the calendar at the current date.
        }
    }

    /**
     * Only year, month and day are copied onto a calendar created now, so hour and minute differ
     * from the source, which can change instant comparisons.
     */
    public final CalendarDate copy(){
        CalendarDate ret = new CalendarDate();
        ret.setDate(this.getField(Calendar.YEAR), this.getField(Calendar.MONTH), this.getField(Calendar.DAY_OF_MONTH));
        return ret;
    }

    /**
     * Parameter order is month, day, year; month is Calendar's zero-based value, so 0 means
     * January.
     */
    public CalendarDate(int month, int day, int year) {
        calendar = Calendar.getInstance();
        this.setDate(year, month, day);
    }

    public CalendarDate() {
        calendar = Calendar.getInstance();
    }

    public final void setDate(int year, int month, int day) {
        calendar.set(year, month, day);
    }

    public final int getField(int constant) {
        return calendar.get(constant);
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final Calendar getCalendar() {
        return calendar;
    }

    @Override
    public String toString() {
        // Year 1 marks an unset year: it becomes the current year, then next year if that day and
        // month have already passed; this mutates the held calendar.
        if (this.getField(Calendar.YEAR) == 1) {
            LOG.debug("The year for the internally held calendar date of this Date object is 1. This means that we should change it. The object was " + FORMAT.format(this.calendar.getTime()));
            Calendar now = Calendar.getInstance();
            if (this.isBeforeToday()) {
                calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            }
            if (this.isBeforeToday()) {
                calendar.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);
            }
        }
        return FORMAT.format(calendar.getTime());
    }

    /**
     * Sets the year to emdate's when this date is on or before it, then adds one year if it is
     * still earlier; full instants are compared, so the same day at an earlier clock time moves a
     * year ahead.
     */
    public final String resolveAgainst(CalendarDate emdate) {
        Calendar now = emdate.calendar;
        if (isOnOrBefore(emdate)) {
            calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
        }
        if (isBefore(emdate)) {
            calendar.add(Calendar.YEAR, 1);
        }
        return FORMAT.format(calendar.getTime());
    }

    /**
     * Checks year, then month, then day field by field and is true only when strictly earlier;
     * time of day is ignored, so today itself gives false.
     */
    private boolean isBeforeToday() {
        Calendar today = Calendar.getInstance();
        boolean retVal = false;
        if (calendar.get(Calendar.YEAR) <= today.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
                retVal = true;
            } else if (calendar.get(Calendar.MONTH) <= today.get(Calendar.MONTH)) {
                if (calendar.get(Calendar.MONTH) < today.get(Calendar.MONTH)) {
                    retVal = true;
                } else if (calendar.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH)) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) < today.get(Calendar.DAY_OF_MONTH)) {
                        retVal = true;
                    }
                }
            }
        }
        return retVal;
    }

    public final boolean isOnOrBefore(CalendarDate now) {
        return calendar.compareTo(now.calendar) <= 0;
    }

    private boolean isBefore(CalendarDate now) {
        return calendar.compareTo(now.calendar) < 0;
    }

    public final void addToField(int field, int addend) {
        calendar.add(field, addend);
    }

    public final int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Tries day-MMM-year, then MMM-day-year, both hyphenated and using the default locale's month
     * abbreviations; returns dd/MM/yyyy text, or null if neither pattern parses.
     */
    public static String toStandardFormat(String dateAsString) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat stdf = new SimpleDateFormat("MMM-dd-yyyy");
        SimpleDateFormat standardFormat = new SimpleDateFormat("dd/MM/yyyy");

        Date date = null;
        try {
            date = sdf.parse(dateAsString);
        } catch (ParseException e) {
            try {
                date = stdf.parse(dateAsString);
                return standardFormat.format(date);
            } catch (ParseException ex) {
                return null;
            }
        }

        return standardFormat.format(date);

    }

    public final long millisBetween(CalendarDate anotherDate) {
        return calendar.getTimeInMillis() - anotherDate.calendar.getTimeInMillis();
    }

    /**
     * Applies the same in-place shift as resolveAgainst but returns this for chaining; a date
     * already after now is left as it is.
     */
    public final CalendarDate adjustYearTo(CalendarDate now) {
        if (isOnOrBefore(now)) {
            calendar.set(Calendar.YEAR, now.calendar.get(Calendar.YEAR));
        }
        if (isBefore(now)) {
            calendar.add(Calendar.YEAR, 1);
        }
        return this;
    }
}
