/*
 * Reads a lone number (group 1) as a day of the month and finds the next date with that day. A
 * number above 31 is read as a year instead. resolveDate does the work and returns a CalendarDate,
 * which WeekdayTheDayExpression also calls directly; resolve only turns it into a string.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Resolves a lone number as the next date with that day of the month, or as
 * a year when the number is above 31.
 *
 */
public final class NumberDayExpression extends Rule {

    public NumberDayExpression() {
        super("NUMBER");
    }

    @Override
    public boolean accepts(String text) {
        final Matcher matcher = matcher(text);
        return matcher.matches();
    }

    @Override
    public int startOf(String text) {
        // Matching text gives 1 for a day number. A number above 31 gives DateLookup.monthLength
        // for Calendar.YEAR. Non-matching text defers to Rule.
        int result = 1;
        final Matcher matcher = matcher(text);
        if (matcher.matches()) {
            final int n = Integer.parseInt(matcher.group(1));
            if (n > 31) {
                result = DateLookup.monthLength(Calendar.YEAR);
            }
        } else {
            result = super.startOf(text);
        }
        return result;
    }

    public final CalendarDate resolveDate(String text, CalendarDate ref) {
        final Matcher matcher = matcher(text);
        CalendarDate result = null;
        if (matcher.matches()) {
            final int n = Integer.parseInt(matcher.group(1));
            final CalendarDate cal = ref.copy();

            // There are three cases, set by how n compares with the reference day. A day at or
            // after it stays in the reference month, or becomes a year above 31. A smaller
            // positive day moves to a later month. Zero gives null.
            if (n >= ref.getField(Calendar.DATE)) {
                if (n <= 31) {
                    do {
                        cal.getCalendar().set(Calendar.DATE, n);
                    } while (cal.getField(Calendar.DATE) != n);
                } else {
                    // Reached for every n above 31, since such n is never below the reference day.
                    // Example: 45 gives day 1 of month 0 in year 45.
                    cal.setDate(n, 0, 1);
                }
            } else if (n > 0) {
                // Skip months that are too short for the requested day
                do {
                    // Example: reference on the 20th of January and n = 30. Day 1 plus one month
                    // is February, whose actual maximum is below 30, so another month is added and
                    // the result is the 30th of March.
                    cal.getCalendar().set(Calendar.DATE, 1);
                    cal.addToField(Calendar.MONTH, 1);
                } while (cal.getCalendar().getActualMaximum(Calendar.DATE) < n);
                cal.getCalendar().set(Calendar.DATE, n);
            } else {
                // Zero leaves result null.
                return result;
            }

            result = cal;
        }
        return result;
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        final CalendarDate cal = resolveDate(text, ref);
        // Null passes through when resolveDate finds no date.
        return cal == null ? null : cal.toString();
    }

}
