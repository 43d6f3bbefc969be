/*
 * Resolves a special word (group 1) to the reference date plus DateLookup.relativeOffset of that
 * word in days. startOf reports 1 on a match and otherwise defers to Rule.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Special expressions such as tomorrow, resolved as a number of days from the
 * reference date.
 *
 */
public final class SpecialExpression extends Rule {

    public SpecialExpression() {
        super("SPECIAL");
    }

    @Override
    public int startOf(String text) {
        return matcher(text).matches() ? 1 : super.startOf(text);
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        final Matcher matcher = matcher(text);
        String result = null;
        if (matcher.matches()) {
            final CalendarDate cal = ref.copy();
            // The offset is added in days, so an offset of 1 gives the day after the reference and
            // a negative one moves back.
            cal.addToField(Calendar.DATE, DateLookup.relativeOffset(matcher.group(1)));
            result = cal.toString();
        }
        // Null when the text does not match.
        return result;
    }

}
