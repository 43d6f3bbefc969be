/*
 * Reads a month name (group 1), a literal "the" and a number (group 2). The number is a day of
 * that month when it fits, else a year. startOf reports 1 for a day and the month's length for a
 * year. resolve places a day in the reference year, or the next one if not after the reference
 * date, and finds a year that has February 29.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles a month name followed by "the" and a number. The number is the day
 * of that month, or the year when it is larger than the month's length.
 *
 */
public final class MonthTheNumberExpression extends Rule {

    public MonthTheNumberExpression() {
        super("MONTH the NUMBER");
    }

    @Override
    public int startOf(String text) {
        final Matcher matcher = matcher(text);
        // Text that does not match yields 0 rather than Rule's startOf result.
        int result = 0;
        if (matcher.matches()) {
            final int month = DateLookup.monthIndex(matcher.group(1));
            final int n = Integer.parseInt(matcher.group(2));
            final int daysInMonth = DateLookup.daysInMonth(month);
            // Example: February with 15 gives 1, while February with a number above its length
            // gives that length.
            if (n <= daysInMonth) {
                result = 1;
            } else {
                result = daysInMonth;
            }
        }
        return result;
    }

    @Override
    public boolean accepts(String text) {
        return matcher(text).matches();
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        final Matcher matcher = matcher(text);
        String result = null;
        if (matcher.matches()) {
            final int month = DateLookup.monthIndex(matcher.group(1));
            final int maxDays = DateLookup.daysInMonth(month);
            final int day = Integer.parseInt(matcher.group(2));
            final int year = ref.getField(Calendar.YEAR);
            final CalendarDate cal = new CalendarDate();

            // Numbers above the month's length become the year in setDate(year, month, day),
            // giving the 1st of the month in that year.
            if (day > maxDays) {
                cal.setDate(day, month, 1);
            } else {
                cal.setDate(year, month, day);

                // The comparison includes equality, so a day equal to the reference date moves to
                // the next year.
                if (cal.isOnOrBefore(ref)) {
                    cal.addToField(Calendar.YEAR, 1);
                }

                // February 29th: move on to the next year that has it
                if (day == 29 && month == 1) {
                    // Month 1 is February in the zero-based Calendar.MONTH numbering. The loop
                    // steps testYear upward from the reference year and retries until day 29 is
                    // kept.
                    int testYear = year;
                    while (cal.getField(Calendar.DATE) != day) {
                        testYear++;
                        cal.setDate(testYear, 1, day);
                    }
                }
            }

            result = cal.toString();
        }
        // Null when the text does not match.
        return result;
    }

}
