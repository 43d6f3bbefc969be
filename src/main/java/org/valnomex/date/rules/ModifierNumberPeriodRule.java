/*
 * Handles a modifier, an optional count and a period unit: group 1 holds the modifier, group 2 the
 * count and group 3 the unit. The length method multiplies the count by the unit's span in days.
 * Resolve moves the base date back only for modifiers whose offset is negative.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class ModifierNumberPeriodRule extends Rule {

    public ModifierNumberPeriodRule() {
        super("MODIFIER NUMBER PERIOD");
    }

    /**
     * Span in days: an input ending in weekend gives 2; otherwise a missing count counts as 1, so
     * "next 3 weeks" gives 3 * 7 = 21, and a month counts as 31 days.
     */
    @Override
    public final int startOf(String date) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            if (date.toLowerCase().endsWith("weekend")) {
                return 2;
            }

            int field = DateLookup.unitCode(matcher.group(3));
            String number = matcher.group(2);
            int val = 1;
            if (number != null && !number.equals("")) {
                val = Integer.parseInt(matcher.group(2));
            }
            return val * DateLookup.monthLength(field);
        }

        return super.startOf(date);
    }

    @Override
    public final String resolve(String date, CalendarDate base) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            int modifier = DateLookup.relativeOffset(matcher.group(1));

            if (modifier < 0) {
                String number = matcher.group(2);
                // Unlike the length method, a missing count defaults to 0 here.
                int val = 0;
                if (number != null && !number.equals("")) {
                    val = Integer.parseInt(matcher.group(2));
                }
                String unit = matcher.group(3);
                int field = DateLookup.unitCode(unit);
                CalendarDate newDate = base.copy();

                if (unit.equals("weekend")) {
                    // Goes to the Saturday of the base week (7 minus DAY_OF_WEEK), then moves by
                    // whole weeks; on a Wednesday, "last weekend" gives 3 + (-1 + 0) * 7 = -4
                    // days, the Saturday before.
                    newDate.addToField(Calendar.DATE, 7 - newDate.getField(Calendar.DAY_OF_WEEK) + (modifier + val) * 7);
                    return newDate.toString();
                }

                // Month and year units start from the first of the base month, so "last 2 months"
                // on 15 March becomes 1 March and then moves back two months to 1 January.
                if (unit.startsWith("month") || unit.startsWith("year")) {
                    newDate.setDate(newDate.getField(Calendar.YEAR), newDate.getField(Calendar.MONTH), 1);
                }

                newDate.addToField(field, val * modifier);
                return newDate.toString();
            }
            // A zero or positive modifier leaves the date at the base.
            return base.copy().toString();
        }

        return null;
    }
}
