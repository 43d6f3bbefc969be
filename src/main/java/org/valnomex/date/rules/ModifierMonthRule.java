package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles "next march" and similar phrases, resolving to the first of that month.
 */
public final class ModifierMonthRule extends Rule {

    public ModifierMonthRule() {
        super("MODIFIER MONTH");
    }

    @Override
    public final int startOf(String date) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            // The span is the month's length, so February counts 29 days.
            return DateLookup.daysInMonth(DateLookup.monthIndex(matcher.group(2)));
        }

        return super.startOf(date);
    }

    @Override
    public final String resolve(String date, CalendarDate base) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            int modifier = DateLookup.relativeOffset(matcher.group(1));
            int monthIndex = DateLookup.monthIndex(matcher.group(2));
            CalendarDate newDate = base.copy();
            newDate.setDate(newDate.getField(Calendar.YEAR), monthIndex, 1);

            // For "this" and "last", months already behind the base month roll over to next year
            // before the modifier applies.
            if (monthIndex < base.getField(Calendar.MONTH) && modifier <= 0) {
                newDate.addToField(Calendar.YEAR, 1);
            }

            // The modifier counts years: "next march" seen in April is next year's March.
            newDate.addToField(Calendar.YEAR, modifier);
            return newDate.toString();
        }

        return null;
    }
}
