/*
 * Resolves a single MODIFIER word to a date string by adding the day offset that
 * DateLookup.relativeOffset gives to a copy of base. A match spans one day; any other text falls
 * back to Rule's startOf and resolves to null.
 */
package org.valnomex.date.rules;

import java.util.Calendar;
import java.util.regex.Matcher;

import org.valnomex.date.CalendarDate;
import org.valnomex.date.DateLookup;
import org.valnomex.date.Rule;

/**
 * Handles a single word like "tomorrow" or "yesterday" as a day offset from base.
 */
public final class ModifierRule extends Rule {

    public ModifierRule() {
        super("MODIFIER");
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
            CalendarDate newDate = base.copy();
            // The offset counts days, so 0 keeps base's date and -1 gives the day before it.
            newDate.addToField(Calendar.DATE, modifier);
            return newDate.toString();
        }

        return null;
    }
}
