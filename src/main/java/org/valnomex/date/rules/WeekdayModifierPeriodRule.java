/*
 * Resolves a weekday followed by a modifier and a period by handing a rebuilt phrase to another
 * rule.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.Rule;

public final class WeekdayModifierPeriodRule extends Rule {

    public WeekdayModifierPeriodRule() {
        super("WEEKDAY MODIFIER PERIOD");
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
        //  the period should always reference the same day of the period as the week day
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            // For weeks the words are reordered into modifier then weekday, so "friday next week"
            // resolves as "next friday"; any other period drops the modifier and period and
            // resolves only the weekday's next occurrence.
            if (matcher.group(3).equals("week")) {
                ModifierWeekdayRule rule = new ModifierWeekdayRule();
                return rule.resolve(matcher.group(2) + " " + matcher.group(1), base);
            }

            WeekdayRule rule = new WeekdayRule();
            return rule.resolve(matcher.group(1), base);

        }

        return null;
    }
}
