/*
 * Resolves text that is already a full date by handing it to CalendarDate.toStandardFormat.
 * startOf gives 1 for matching text and otherwise defers to Rule.
 */
package org.valnomex.date.rules;

import java.util.regex.Matcher;
import org.valnomex.date.CalendarDate;
import org.valnomex.date.Rule;

/**
 * Passes the text straight to the conversion into the standard date format.
 *
 */
public final class DirectDateExpression extends Rule {

    public DirectDateExpression() {
        // Passes null to the Rule constructor in place of a pattern string.
        super(null);
    }

    @Override
    public int startOf(String text) {
        final Matcher m = matcher(text);
        if (m.matches()) {
            return 1;
        } else {
            return super.startOf(text);
        }
    }

    @Override
    public String resolve(String text, CalendarDate ref) {
        // The reference date plays no part here, so the same text always gives the same result.
        return CalendarDate.toStandardFormat(text);
    }

}
