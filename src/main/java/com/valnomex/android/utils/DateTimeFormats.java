package com.valnomex.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * The pattern formatters build a new SimpleDateFormat on each call, since instances aren't
 * thread-safe, and use the default locale and time zone.
 */
public final class DateTimeFormats {

    /**
     * converts a day of the week to a full string value
     * @param dow the day of the week value to convert
     * @return the string value of the day of the week
     */
    public static String formatWeekday(int dow) {
        // EEEE asks for the full weekday name, e.g. "Saturday".
        return org.joda.time.LocalDate.now().withDayOfWeek(dow).toString("EEEE");
    }

    /**
     * converts a date value to a time string for the given context
     * @param context the current context
     * @param date a value representing a java.util.Date object
     * @return the time value formatted
     */
    public static String formatTime(Context context, long date) {
        // Follows the user's 12/24-hour setting, so the output may or may not carry an AM/PM part.
        return DateFormat.getTimeFormat(context).format(new Date(date)).toString();
    }
    
    /**
     * converts a time value to a time string for the given context
     * @param context the current context
     * @param time the time to format
     * @return the time value formatted
     */
    public static String formatTime(Context context, org.joda.time.LocalTime time) {
        DateTime dt = org.joda.time.LocalDate.now().toDateTime(time);
        long millis = dt.getMillis();
        return formatTime(context, millis);
    }

    /**
     * a short-length date format of form 'Sat Mar 30'
     * @param date a value representing a java.util.Date object
     * @return the short form date as a string
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatShortDate(long date) {
        Date actualDate = new Date(date);
        // Gives three-letter day and month names, with the day of the month not zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d");
        return sdf.format(actualDate);
    }

    /**
     * A date format of the form 'day, month date'
     * @param date a value representing a java.util.Date object
     * @return the full date format as a string
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatWeekdayDate(long date) {
        Date actualDate = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d");
        return sdf.format(actualDate);
    }

    /**
     * formatter for use in the timeline,
     * formats a date as 'today' or as 'weekday, month date'
     * @param theDate a value representing a java.util.Date object
     * @return the formatted relative date
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(long theDate) {

        // The current day returns the literal "today"; any other day uses the "EEE, MMM d" form.
        if(isToday(theDate))
            return "today";
        
        Date aDate = new Date(theDate);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d");
        return sdf.format(aDate);
    }

    /**
     * a date formatter of the form 'month day'
     * @param theDate a value representing a java.util.Date object
     * @return the month and day formatted as a string
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDay(long theDate) {
        Date aDate = new Date(theDate);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d");
        return sdf.format(aDate);
    }

    /**
     * a rough 'full' formatting of a date object
     * @param theDate a value representing a java.util.Date object
     * @return the full string date of the form 'day month date, 4 digit year'
     * 
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatFullDate(long theDate) {
        Date aDate = new Date(theDate);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
        return sdf.format(aDate);
    }

    /**
     * a simple default format for the date object
     * @param theDate a value representing a java.util.Date object
     * @return the simplified default date in whatever the default format is
     * 
     */    
    public static String formatDefaultDate(long theDate) {
        // MEDIUM style and its wording depend on the default locale.
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new Date(theDate));
    }

    /**
     * formats a date according to the default format
     * @param date the date you want to format
     * @return the formatted date using default formatting
     */
    public static String formatDateOf(org.joda.time.LocalDate date) {
        return formatDefaultDate(date.toDateMidnight().getMillis());
    }

    /**
     * convert a time value into a corresponding date-time value
     * @param lt the time value to convert
     * @return the resulting date-time value
     */
    public static DateTime toDateTime(org.joda.time.LocalTime lt) {
        DateTime clk = org.joda.time.LocalDate.now().toDateTime(lt);
        if (!clk.isAfterNow()) {
            return clk.plusDays(1);
        }
        return clk;
    }
    
    public static boolean isToday(long theDate) {
        DateTime clkA = DateTime.now();
        DateTime clkB = new DateTime(theDate);
        
        return (clkA.getYear() == clkB.getYear()
                && clkA.dayOfYear().get() == clkB.dayOfYear().get());
    }

    /**
     * checks the span that starts at an epoch timestamp and lasts the given minutes
     * @param basis the start of the span
     * @param numberMinutes the length of the span in minutes
     * @return false if either argument is null
     */
    public static boolean isWithinMinutes(Long basis, Integer numberMinutes) {
        if (basis == null || numberMinutes == null) return false;
        DateTime clkStart = new DateTime(basis);
        // The span ends numberMinutes later in milliseconds; for example, 30 minutes adds
        // 1,800,000 ms to basis.
        DateTime clkEnd = new DateTime(basis + numberMinutes * 60 * 1000);
        return clkStart.isBeforeNow() && clkEnd.isAfterNow();
    }
}
