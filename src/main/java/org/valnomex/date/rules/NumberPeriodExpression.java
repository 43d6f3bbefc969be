/*
 * Adds a count (group 1) of the period unit (group 2, mapped by DateLookup.unitCode to a Calendar
 * field) to a copy of the reference date. accepts and resolve test the same pattern. startOf
 * reports DateLookup.monthLength of that unit code.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles expressions such as 3 days, counted from the reference date.
 */
public final class NumberPeriodExpression extends Rule {
    public NumberPeriodExpression() {
        super("NUMBER PERIOD");
    }

    @Override
    public int startOf(String text) {
        final Matcher matcher = matcher(text);
        return matcher.matches() ?
                DateLookup.monthLength(DateLookup.unitCode(matcher.group(2))) :
                super.startOf(text);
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
            // Digits too large for an int make Integer.parseInt throw NumberFormatException.
            final int n = Integer.parseInt(matcher.group(1));
            final int timeUnit = DateLookup.unitCode(matcher.group(2));
            final CalendarDate cal = ref.copy();
            // Example: "3 days" with a day unit adds 3 to the reference date.
            cal.addToField(timeUnit, n);
            result = cal.toString();
        }
        return result;
    }
}
