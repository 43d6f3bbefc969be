/*
 * Resolves a modifier and a weekday name to a date counted from the base. The difference between
 * the named weekday and the base's weekday is computed once. A nonzero modifier adds whole weeks
 * to it, while a zero modifier such as "this" picks the next occurrence after the base.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public final class ModifierWeekdayRule extends Rule {

    public ModifierWeekdayRule() {
        super("MODIFIER WEEKDAY");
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
            int modifier = DateLookup.relativeOffset(matcher.group(1));
            int weekdayIndex = DateLookup.weekdayIndex(matcher.group(2));
            CalendarDate newDate = base.copy();
            // Weekday ordinal plus one matches DAY_OF_WEEK, so this ranges from -6 to 6; Friday
            // seen from Wednesday is 5 - 4 + 1 = 2.
            int day_diff = weekdayIndex - newDate.getCalendar().get(Calendar.DAY_OF_WEEK) + 1;
            // A positive modifier skips whole weeks first: "next friday" from Wednesday is 7 + 2 =
            // 9 days ahead. A negative modifier steps back whole weeks the same way.
            if (modifier != 0) {
                newDate.addToField(Calendar.DATE, (modifier * 7) + day_diff);
            }

            // A zero modifier never returns the base day itself: "this friday" said on a Friday
            // has a difference of 0 and lands 7 days later, and from a Saturday it is 7 + (5 - 7 +
            // 1) = 6 days ahead.
            if (modifier == 0) {
                if (day_diff > 0) {
                    newDate.addToField(Calendar.DATE, day_diff);
                } else {
                    newDate.addToField(Calendar.DATE, 7 + day_diff);
                }
            }

            return newDate.toString();
        }

        return null;
    }
}
