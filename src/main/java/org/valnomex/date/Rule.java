/*
 * Base for date rules: matcher compiles the stored placeholder pattern through a new DatePatterns
 * on each call, and DateExtractor treats a null from resolve as no match.
 */
package org.valnomex.date;

import java.util.regex.Matcher;

public abstract class Rule {

    private String pattern;

    public Rule(String pattern) {
        this.pattern = pattern;
    }

    public int startOf(String text) {
        return 0;
    }

    public boolean accepts(String query) {
        return false;
    }

    public final Matcher matcher(String query) {
        return new DatePatterns().toPattern(pattern).matcher(query);
    }

    public abstract String resolve(String a_query, CalendarDate a_context);
}
