/*
 * Resolves a MONTH NUMBER YEAR match to a fixed date string. The month name becomes an index
 * through DateLookup, the day and year are parsed from their digits, and all three are set on a
 * copy of base. The year is used as written, so nothing is chosen relative to base. A match spans
 * one day.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles phrases like "march 5 2015": month, day, year.
 */
public final class MonthNumberYearRule extends Rule {

    public MonthNumberYearRule() {
        super("MONTH NUMBER YEAR");
    }

    @Override
    public final int startOf(String date) {
        if (super.matcher(date).matches()) {
            return 1;
        }

        return super.startOf(date);
    }

    @Override
    public final String resolve(String date, CalendarDate base) {

        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            // The month is zero-based and is -1 for an unknown name; setDate receives it
            // unchanged.
            int month = DateLookup.monthIndex(matcher.group(1));
            // Integer.parseInt throws NumberFormatException if a group is not a valid int.
            int day = Integer.parseInt(matcher.group(2));
            int year = Integer.parseInt(matcher.group(3));
            CalendarDate newDate = base.copy();            
            newDate.setDate(year, month, day);            
            return newDate.toString();
        }

        return null;
    }
}
