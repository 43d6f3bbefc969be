/*
 * Resolves a NUMBER of MONTH YEAR match to a fixed date string by setting the parsed day, month
 * index and year on a copy of base. Unlike NumberMonthRule, it never moves the date to a later
 * year, because the year is given.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles "5 of march 2015": day, month, year.
 */
public final class NumberOfMonthYearRule extends Rule {

    public NumberOfMonthYearRule() {
        super("NUMBER of MONTH YEAR");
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
            // The groups are in the order day, month, year, unlike MonthNumberYearRule.
            int month = DateLookup.monthIndex(matcher.group(2));
            int year = Integer.parseInt(matcher.group(3));
            int day = Integer.parseInt(matcher.group(1));
            CalendarDate newDate = base.copy();
            // The month passed here is DateLookup's zero-based index, and the year is taken as
            // written with no comparison against base.
            newDate.setDate(year, month, day);
            return newDate.toString();
        }

        return null;
    }
}
