/*
 * Resolves phrases like "3rd week of May". It starts at the 1st of the named month (group 3) in
 * the reference year and adds n - 1 units of the period (groups 1 and 2). A result on or before
 * the reference date moves to the following year. startOf reports DateLookup.monthLength of the
 * unit code on a match.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles expressions such as 3rd week of May
 *
 */
public final class NumberPeriodOfMonthExpression extends Rule {

    public NumberPeriodOfMonthExpression() {
        super("NUMBER PERIOD of MONTH");
    }

    @Override
    public int startOf(String text) {
        final Matcher matcher = matcher(text);
        return matcher.matches() ?
                DateLookup.monthLength(DateLookup.unitCode(matcher.group(2))) :
                super.startOf(text);
    }

    @Override
    public String resolve(String text, CalendarDate ref) {

        final Matcher matcher = matcher(text);
        String result = null;
        if (matcher.matches()) {

            final int n = Integer.parseInt(matcher.group(1));
            final int timeUnit = DateLookup.unitCode(matcher.group(2));
            final int month = DateLookup.monthIndex(matcher.group(3));
            // Arguments go in the order month, day 1, reference year. This differs from setDate,
            // which takes year, month, day.
            final CalendarDate cal = new CalendarDate(month, 1, ref.getField(Calendar.YEAR));

            // Example: "3rd week of May" gives the 1st of May plus 2 weeks, the 15th of May.
            cal.addToField(timeUnit, n - 1);

            // The check runs after the offset, so it compares the computed day, not the month's
            // start, with the reference.
            if (cal.isOnOrBefore(ref)) {
                cal.addToField(Calendar.YEAR, 1);
            }

            result = cal.toString();
        }

        // Null when the text does not match.
        return result;
    }

}
