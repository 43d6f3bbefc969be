/*
 * Resolves an optional modifier followed by a period unit to a date. With no modifier, the offset
 * lookup receives null and yields 0, so the date stays in the base period. A weekend moves to a
 * Saturday, and month and year units start from the first of the base month. Other units shift
 * their Calendar field by the offset.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class ModifierPeriodRule extends Rule {

    public ModifierPeriodRule() {
        super("MODIFIER? ?PERIOD");
    }

    /**
     * Span in days: 2 for an input ending in weekend, otherwise one unit's span, such as 7 for a
     * week.
     */
    @Override
    public final int startOf(String date) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            if (date.toLowerCase().endsWith("weekend")) {
                return 2;
            }

            return DateLookup.monthLength(DateLookup.unitCode(matcher.group(2)));
        }

        return super.startOf(date);
    }

    @Override
    public final String resolve(String date, CalendarDate base) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            int modifier = DateLookup.relativeOffset(matcher.group(1));
            String unit = matcher.group(2);
            int field = DateLookup.unitCode(unit);
            CalendarDate newDate = base.copy();

            if (unit.equals("weekend")) {
                // From a Wednesday (4), "next weekend" adds 7 - 4 + 1 * 7 = 10 days, the Saturday
                // of the following week.
                newDate.addToField(Calendar.DATE, 7 - newDate.getField(Calendar.DAY_OF_WEEK) + (modifier * 7));
                return newDate.toString();
            }

            // "last month" on 15 March becomes 1 March, then 1 February after the shift; for years
            // only the day resets, so "next year" gives 1 March of the following year.
            if (unit.startsWith("month") || unit.startsWith("year")) {
                newDate.setDate(newDate.getField(Calendar.YEAR), newDate.getField(Calendar.MONTH), 1);
            }

            newDate.addToField(field, modifier);
            return newDate.toString();
        }

        return null;
    }
}
