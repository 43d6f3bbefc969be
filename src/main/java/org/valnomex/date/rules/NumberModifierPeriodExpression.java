/*
 * Resolves phrases like "the 5th of next month". The reference date is shifted by the modifier's
 * offset (group 3) in the period's unit (group 4), then the day of month is set to the number
 * (group 1). Group 2, the optional "of ", is not read. Only periods containing "month" resolve;
 * anything else gives null.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * NUMBER (of )?MODIFIER PERIOD
 *
 * Examples: the 1st of next month, the 5th of this month
 *
 */
public final class NumberModifierPeriodExpression extends Rule {

    public NumberModifierPeriodExpression() {
        super("NUMBER (of )?MODIFIER PERIOD");
    }

    @Override
    public int startOf(String text) {
        // Matching text reports 1; other text defers to Rule.
        return matcher(text).matches() ? 1 : super.startOf(text);
    }

    @Override
    public String resolve(String text, CalendarDate ref) {

        final Matcher matcher = matcher(text);
        String result = null;
        // A matched phrase whose period lacks "month" still returns null.
        if (matcher.matches() && matcher.group(4).contains("month")) {
            final int direction = DateLookup.relativeOffset(matcher.group(3));
            final int timeUnit = DateLookup.unitCode(matcher.group(4));
            final int day = Integer.parseInt(matcher.group(1));
            final CalendarDate cal = ref.copy();
            // The shift comes before the day is set, so the day lands in the shifted month.
            // Example: a direction of 1 and day 1 give the 1st of the month after the reference.
            cal.addToField(timeUnit, direction);
            cal.getCalendar().set(Calendar.DATE, day);
            result = cal.toString();
        }
        return result;
    }

}
