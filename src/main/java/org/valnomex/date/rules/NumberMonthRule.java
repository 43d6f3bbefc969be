/*
 * Resolves a day number and a month name, with an optional "of" between them, to the next such
 * date after the base. Group 1 holds the day and group 3 the month, since group 2 is the optional
 * word.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class NumberMonthRule extends Rule {

    public NumberMonthRule() {
        super("NUMBER (of )?MONTH");
    }

    @Override
    public final int startOf(String date) {
        if (super.matcher(date).matches()) {
            return 1;
        }

        return super.startOf(date);
    }

    @Override
    public final boolean accepts(String date) {
        return super.matcher(date).matches();
    }

    @Override
    public final String resolve(String date, CalendarDate base) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            int monthIndex = DateLookup.monthIndex(matcher.group(3));
            int day = Integer.parseInt(matcher.group(1));
            CalendarDate newDate = base.copy();
            // monthIndex gives 0 to 11, the same numbering Calendar uses for months.
            newDate.setDate(base.getField(Calendar.YEAR), monthIndex, day);

            // A date on or before the base rolls to the next year: on 10 May, both "3 march" and
            // "10 may" land in the following year.
            if (newDate.isOnOrBefore(base)) {
                newDate.addToField(Calendar.YEAR, 1);
            }

            return newDate.toString();
        }

        return null;
    }
}
