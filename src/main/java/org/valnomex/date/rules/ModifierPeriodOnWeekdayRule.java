/*
 * Resolves a modifier, a period and a weekday to one day, and handles only the period "week"; any
 * other period gives null. It shifts the base by the modifier in weeks, then moves to the named
 * weekday inside that week.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class ModifierPeriodOnWeekdayRule extends Rule {

    public ModifierPeriodOnWeekdayRule() {
        super("MODIFIER PERIOD on WEEKDAY");
    }

    /**
     * The span is one day whenever the phrase matches.
     */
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
            // only week periods are handled
            if (matcher.group(2).equals("week")) {
                int modifier = DateLookup.relativeOffset(matcher.group(1));
                int field = DateLookup.unitCode(matcher.group(2));
                int weekdayIndex = DateLookup.weekdayIndex(matcher.group(3));
                CalendarDate newDate = base.copy();
                newDate.addToField(field, modifier);
                // Ordinal plus one is DAY_OF_WEEK, so this is the distance to the weekday within
                // the same week: from a Wednesday (4), "next week on friday" adds one week and
                // then 5 - 4 + 1 = 2 days.
                newDate.addToField(Calendar.DATE, weekdayIndex - base.getField(Calendar.DAY_OF_WEEK) + 1);
                return newDate.toString();
            }
        }

        return null;
    }
}
