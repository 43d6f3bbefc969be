/*
 * Recognizes a holiday name and resolves it to a date relative to a base date. The matcher built
 * from the superclass pattern supplies the name in group 1. DateLookup then finds the holiday's
 * next date in the loaded configuration, and that date is resolved against the base.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

public class HolidayRule extends Rule {

    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(HolidayRule.class);

    public HolidayRule() {
        super("HOLIDAY");
    }

    /**
     * Gives the holiday's length in days, counting its first day; a string that does not match
     * gives 0.
     */
    @Override
    public final int startOf(String date) {
        if (super.matcher(date).matches()) {
            return DateLookup.holidayLength(date);
        }

        return 0;
    }

    @Override
    public final boolean accepts(String date) {
        return super.matcher(date).matches();
    }

    @Override
    public final String resolve(String date, CalendarDate base) {
        Matcher matcher = super.matcher(date);
        if (matcher.matches()) {
            // A null here means the name is not among the loaded holidays, and the method falls
            // through to return null.
            CalendarDate newDate = DateLookup.findHoliday(matcher.group(1), base);
            if (newDate != null) {
                return newDate.resolveAgainst(base);
            }
        }

        return null;
    }
}
