/*
 * Removes the "of" from a weekday, "of", modifier and period phrase by joining the three captured
 * groups with spaces, then resolves the result through WeekdayModifierPeriodRule, so "friday of
 * next week" is handled as "friday next week".
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.Rule;

public final class WeekdayOfModifierPeriodRule extends Rule {

    public WeekdayOfModifierPeriodRule() {
        super("WEEKDAY of MODIFIER PERIOD");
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
            WeekdayModifierPeriodRule weekdayModifierPeriodRule = new WeekdayModifierPeriodRule();
            return weekdayModifierPeriodRule.resolve(matcher.group(1) + " " + matcher.group(2) + " " + matcher.group(3), base);
        }

        return null;
    }
}
