/*
 * Resolves phrases like "the 1st week of next month". The reference date moves by the modifier's
 * offset (group 3) in the inner unit (group 4), and the day of month is set to 1. Then n - 1 outer
 * units (groups 1 and 2) are added. n = 1 gives the 1st of the shifted month.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * NUMBER PERIOD of MODIFIER PERIOD
 *
 * Example: the 1st week of next month
 *
 */
public final class NumberPeriodOfModifierPeriodExpression extends Rule {

    public NumberPeriodOfModifierPeriodExpression() {
        super("NUMBER PERIOD of MODIFIER PERIOD");
    }

    @Override
    public int startOf(String text) {
        final Matcher matcher = matcher(text);
        return matcher.matches() ?
                DateLookup.monthLength(DateLookup.unitCode(matcher.group(2))) :
                super.startOf(text);
    }

    @Override
    public String resolve(String text, CalendarDate ref) {

        final Matcher matcher = matcher(text);
        String result = null;

        if (matcher.matches()) {

            final int n = Integer.parseInt(matcher.group(1));
            final int unitOuter = DateLookup.unitCode(matcher.group(2));
            final int direction = DateLookup.relativeOffset(matcher.group(3));
            final int unitInner = DateLookup.unitCode(matcher.group(4));
            final CalendarDate cal = ref.copy();

            // The inner shift happens before the day is reset, so day 1 belongs to the shifted
            // month.
            cal.addToField(unitInner, direction);
            cal.getCalendar().set(Calendar.DATE, 1);
            // Example: "the 2nd week of next month" with a direction of 1 gives the 1st of the
            // next month plus one week, the 8th. n = 0 steps back one outer unit.
            cal.addToField(unitOuter, n - 1);
            result = cal.toString();
        }

        // Null when the text does not match.
        return result;
    }
}
