/*
 * Resolves phrases like "3 days from tomorrow", optionally followed by a weekday. A copy of the
 * reference date moves by the special word's offset in days (group 3). Then it moves n units
 * (groups 1 and 2). If a weekday (group 4) is present, it then moves forward by a computed offset.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles expressions such as 3 days from tomorrow, optionally followed by a
 * weekday.
 *
 */
public final class NumberPeriodSpecialWeekdayExpression extends Rule {

    public NumberPeriodSpecialWeekdayExpression() {
        super("NUMBER PERIOD (?:(?:from|after|afterward|afterwards|following) )?SPECIAL(?: on)?(?: )?WEEKDAY?");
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
        if (matcher.matches()) {
            final int n = Integer.parseInt(matcher.group(1));
            final int timeUnit = DateLookup.unitCode(matcher.group(2));
            final CalendarDate cal = ref.copy();

            // groupCount is the number of groups in the pattern, not how many matched. An absent
            // weekday shows up as a null group 4, which is checked below.
            if (matcher.groupCount() > 2) {
                cal.addToField(Calendar.DAY_OF_YEAR, DateLookup.relativeOffset(matcher.group(3)));
            }

            // Example: a special offset of 1 followed by "3 days" moves the reference date 4 days
            // ahead.
            cal.addToField(timeUnit, n);

            if (matcher.groupCount() > 3) {
                final String wday = matcher.group(4);
                if (wday != null) {
                    final int wdn = DateLookup.weekdayIndex(wday);
                    final int wdnCurrent = cal.getField(Calendar.DAY_OF_WEEK);
                    // The offset is weekday index minus current DAY_OF_WEEK plus one, with 7 added
                    // when negative. Example: index 3 and current 5 give -1, which becomes 6.
                    int offset = wdn - wdnCurrent + 1;
                    if (offset < 0) {
                        offset += 7;
                    }
                    cal.addToField(Calendar.DATE, offset);
                }
            }
            result = cal.toString();
        }
        return result;
    }

}
