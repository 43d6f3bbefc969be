/*
 * Resolves phrases like "the 2nd week before Christmas". It looks up the holiday in group 4 with
 * DateLookup.findHoliday and places a yearless one at its next occurrence after the reference
 * date. It then moves n units (groups 1 and 2) in the modifier's direction (group 3). Null results
 * when the text does not match or findHoliday returns null.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * NUMBER PERIOD MODIFIER HOLIDAY
 *
 * Examples: the 2nd week before Christmas, the 5th day after New Years
 *
 */
public final class NumberPeriodModifierHolidayExpression extends Rule {

    public NumberPeriodModifierHolidayExpression() {
        super("NUMBER PERIOD MODIFIER HOLIDAY");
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
        if (matcher.matches()) {

            final int n = Integer.parseInt(matcher.group(1));
            final int timeUnit = DateLookup.unitCode(matcher.group(2));
            final int direction = DateLookup.relativeOffset(matcher.group(3));
            final CalendarDate holiday = DateLookup.findHoliday(matcher.group(4), ref);

            if (holiday != null) {
                // If the holiday has no year,
                // we assume the next occurrence
                if (holiday.getField(Calendar.YEAR) == 1) {
                    holiday.getCalendar().set(Calendar.YEAR, ref.getField(Calendar.YEAR));
                    if (holiday.isOnOrBefore(ref)) {
                        holiday.addToField(Calendar.YEAR, 1);
                    }
                }

                // The count is signed by direction. Example: n = 2 in weeks with a direction of -1
                // moves the holiday back 14 days.
                holiday.addToField(timeUnit, n * direction);
                return holiday.toString();
            }

        }

        // Reached on no match and when findHoliday gives null.
        return null;
    }
}
