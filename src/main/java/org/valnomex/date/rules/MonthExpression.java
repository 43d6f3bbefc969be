/*
 * Resolves a bare month name (group 1) to the 1st of that month. The date is taken in the
 * reference year, or in the following year when that day is not after the reference date. accepts,
 * startOf and resolve each build their own matcher from the text. Each of them runs the same MONTH
 * pattern.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles expressions for a whole month, or the 1st of the month of next year
 * if the month has passed already.
 *
 */
public final class MonthExpression extends Rule {

    public MonthExpression() {
        super("MONTH");
    }

    @Override
    public boolean accepts(String text) {
        return matcher(text).matches();
    }

    @Override
    public int startOf(String text) {
        final Matcher matcher = matcher(text);
        if (matcher.matches()) {
            // On a match, the value returned is the named month's length from
            // DateLookup.daysInMonth, not a fixed 1.
            return DateLookup.daysInMonth(DateLookup.monthIndex(matcher.group(1)));
        } else {
            return super.startOf(text);
        }
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        final Matcher matcher = matcher(text);
        String result = null;
        if (matcher.matches()) {
            final int month = DateLookup.monthIndex(matcher.group(1));
            // The copy supplies the reference year; month and day are then overwritten.
            final CalendarDate cal = ref.copy();
            cal.getCalendar().set(Calendar.MONTH, month);
            cal.getCalendar().set(Calendar.DATE, 1);
            // Example: with a reference date of the 10th of March, "April" stays in the reference
            // year, but "March" gives the 1st of March, which is before the reference, so it moves
            // on a year. A reference date of exactly the 1st also counts as passed.
            if (cal.isOnOrBefore(ref)) {
                cal.addToField(Calendar.YEAR, 1);
            }
            result = cal.toString();
        }
        // Null when the text does not match.
        return result;
    }

}
