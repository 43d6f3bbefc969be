package org.valnomex.chitchat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TemplateMatcher {

    private final String template;

    private final String regex;

    private final Pattern pattern;

    private Map<String, Integer> groupIndexes = new HashMap<String, Integer>();

    private Map<String, String> fixedValues = new HashMap<String, String>();

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^\\}]*\\}");

    // values holds alternating name/value pairs of fixed slot values
    public TemplateMatcher(String template, String... values) {
        this.template = template;
        regex = toRegex(template);
        pattern = Pattern.compile(this.regex, Pattern.CASE_INSENSITIVE);
        // An odd number of values makes values[i + 1] throw ArrayIndexOutOfBoundsException. A
        // repeated name keeps its last value.
        for (int i = 0; i < values.length; i += 2) {
            fixedValues.put(values[i], values[i + 1]);
        }
    }

    public final boolean matches(String query) {
        return pattern.matcher(query).matches();
    }

    /**
     * Fixed values win over anything captured, so a name set in the constructor is returned even
     * when the query does not match.
     */
    public final String extract(String query, String name) {

        if (fixedValues.containsKey(name)) {
            return fixedValues.get(name);
        }

        Matcher m = pattern.matcher(query);
        // A name that is neither fixed nor a placeholder makes groupIndexes.get return null, and
        // unboxing that throws NullPointerException.
        return m.matches() ? m.group(groupIndexes.get(name) + 1) : null;
    }

    public final Map<String, String> getFixedValues() {
        return fixedValues;
    }

    public final Map<String, Integer> getGroupIndexes() {
        return groupIndexes;
    }

    /**
     * Builds a regex in which each {name} placeholder becomes a reluctant capture group, so an
     * optional tail such as "( now)?" stays out of the slot. Slot names
     * go into groupIndexes in order of appearance, so "play {song} by {artist}" gives song at 0
     * and artist at 1.
     */
    private String toRegex(String template) {
        // Literal parentheses in the template are made non-capturing so the only capture groups
        // are the placeholder ones, which keeps group number = index + 1 in extract.
        String s = template.replaceAll("\\(", "(?:"); // Make literal groups non-capturing
        Matcher ms = PLACEHOLDER.matcher(s);
        int currentIndex = 0;
        while (ms.find()) {
            String name = ms.group(0).substring(1, ms.group(0).length() - 1);
            groupIndexes.put(name, currentIndex++);
            // The matcher is rebuilt after each replacement because the string it scanned has
            // changed. Each pass therefore finds the next remaining placeholder from the start.
            s = ms.replaceFirst("(.*?)");
            ms = PLACEHOLDER.matcher(s);
        }
        return s;
    }
}
