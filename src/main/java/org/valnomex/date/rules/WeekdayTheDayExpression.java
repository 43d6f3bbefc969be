/*
 * Resolves phrases like "Tuesday the 22nd". It finds the next date with that day number through
 * NumberDayExpression.resolveDate. It takes the weekday from WeekdayRule.resolveWeekday. It then
 * advances a month at a time until the two agree.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.Rule;

/**
 * Special rules for expressions like "Tuesday the 22nd".
 *
 */
public final class WeekdayTheDayExpression extends Rule {

    public WeekdayTheDayExpression() {
        // Group 1 is the weekday and group 2 the one- or two-digit day, and the pattern ends right
        // after the digits.
        super("WEEKDAY the ([0-9]{1,2})");
    }

    @Override
    public int startOf(String text) {
        return matcher(text).matches() ? 1 : super.startOf(text);
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        final Matcher matcher = matcher(text);
        String result = null;
        if (matcher.matches()) {

            final NumberDayExpression ne = new NumberDayExpression();
            final WeekdayRule wd = new WeekdayRule();

            final String d = matcher.group(2);
            CalendarDate dateCal = ne.resolveDate(d, ref);
            if (dateCal == null) {
                // A day of 0 makes resolveDate return null, and so does this method.
                return null;
            }

            final String w = matcher.group(1);
            // Only the day of week of this result is used.
            CalendarDate weekCal = wd.resolveWeekday(w, ref);

            // Advance month by month until the day falls on the requested weekday
            final int reqstWeekday = weekCal.getField(Calendar.DAY_OF_WEEK);
            while (dateCal.getField(Calendar.DAY_OF_WEEK) != reqstWeekday) {
                dateCal.addToField(Calendar.MONTH, 1);
                // The day is re-resolved from the moved date, which applies NumberDayExpression's
                // rules again on each step.
                dateCal = ne.resolveDate(d, dateCal);
            }

            result = dateCal.toString();
        }
        return result;
    }

}
