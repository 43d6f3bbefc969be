/*
 * Holds placeholder regex fragments for date vocabulary and uses them in two ways: findStart and
 * findEnd locate the span of date words and digits in a phrase, and toPattern expands a rule's
 * placeholder pattern into an anchored regex. Word fragments are lowercased enum names plus
 * holiday names from DateLookup, joined with '|', while YEAR and NUMBER are digit classes. The map
 * is rebuilt on every construction, and Rule.matcher creates a new instance on each call.
 */
package org.valnomex.date;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

public final class DatePatterns {

    /**
     * Matches exactly four digits across the whole string; DateExtractor checks the last word
     * against it.
     */
    public static Pattern YEAR_PATTERN = Pattern.compile("^[0-9]{4}$");
    /**
     * Single characters, so digit positions are found one digit at a time.
     */
    private String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private Map<String, String> placeholders = new HashMap<String, String>();

    public DatePatterns() {
        Weekday[] days = Weekday.values();
        Month[] months = Month.values();
        Period[] periods = Period.values();
        Modifier[] mods = Modifier.values();
        RelativeDay[] relativeDays = RelativeDay.values();
        Vector<String> holidays = DateLookup.holidayNames();

        String daysPattern = "";

        int i;
        // Joins names with '|' and appends the last one without a trailing bar; each enum needs at
        // least one constant, or index 0 is out of range after the loop.
        for (i = 0; i < days.length - 1; i++) {
            daysPattern += days[i].toString().toLowerCase() + "|";
        }
        daysPattern += days[i].toString().toLowerCase();

        String monthsPattern = "";
        for (i = 0; i < months.length - 1; i++) {
            monthsPattern += months[i].toString().toLowerCase() + "|";
        }
        monthsPattern += months[i].toString().toLowerCase();

        String periodsPattern = "";
        for (i = 0; i < periods.length - 1; i++) {
            periodsPattern += periods[i].toString().toLowerCase() + "|";
        }
        periodsPattern += periods[i].toString().toLowerCase();

        String modifiersPattern = "";
        for (i = 0; i < mods.length - 1; i++) {
            modifiersPattern += mods[i].toString().toLowerCase() + "|";
        }
        modifiersPattern += mods[i].toString().toLowerCase();

        String specialsPattern = "";
        for (i = 0; i < relativeDays.length - 1; i++) {
            specialsPattern += relativeDays[i].toString().toLowerCase() + "|";
        }
        // A fixed multi-word phrase is placed before the last relative-day name, inside the same
        // alternation.
        specialsPattern += "2 days before the day after tomorrow|";
        specialsPattern += relativeDays[i].toString().toLowerCase();

        String holidayPattern = "";
        for (i = 0; i < holidays.size() - 1; i++) {
            holidayPattern += holidays.get(i).toLowerCase() + "|";
        }
        if (i > 0) {
            holidayPattern += holidays.get(i);
        }

        // Keys are the uppercase words that toPattern replaces in rule patterns; YEAR and NUMBER
        // contain '[' and are skipped by findStart and findEnd, which scan plain digits
        // separately.
        placeholders.put("WEEKDAY", daysPattern);
        placeholders.put("MONTH", monthsPattern);
        placeholders.put("YEAR", "[0-9]{4}");
        placeholders.put("NUMBER", "[0-9]{1,5}");
        placeholders.put("PERIOD", periodsPattern);
        placeholders.put("MODIFIER", modifiersPattern);
        placeholders.put("HOLIDAY", holidayPattern);
        placeholders.put("SPECIAL", specialsPattern);

    }

    // Index of the earliest date word or digit in the phrase, or -1.
    public final int findStart(String phrase) {
        int ret = Integer.MAX_VALUE;
        for (String key : placeholders.keySet()) {
            String pat = placeholders.get(key);

            if (pat.contains("[")) {
                continue;
            }

            // Checks the whole alternation before the per-name indexOf scan; hits are plain
            // substrings, not whole words.
            if (!phrase.matches("^.*(" + pat + ").*$")) {
                continue;
            }

            String[] parts = pat.split("\\|");
            for (int i = -1; ++i < parts.length; ) {
                int loc = phrase.indexOf(parts[i]);
                if (loc < ret && loc >= 0) {
                    ret = loc;
                }
            }
        }

        // Example: in "x 12 y" with no date words, '1' at index 2 gives start 2, and findEnd gives
        // 4 from just past '2', so the span is "12".
        for (int i = -1; ++i < DIGITS.length; ) {
            int loc = phrase.indexOf(DIGITS[i]);
            if (loc < ret && loc >= 0) {
                ret = loc;
            }
        }

        return ret != Integer.MAX_VALUE ? ret : -1;
    }

    // Index just past the last date word or digit in the phrase, or -1.
    public final int findEnd(String phrase) {
        // Largest end index, one past the last character of any date word or digit; -1 means
        // nothing was found.
        int ret = -1;
        for (String key : placeholders.keySet()) {
            String pat = placeholders.get(key);

            if (pat.contains("[")) {
                continue;
            }

            if (!phrase.matches("^.*(" + pat + ").*$")) {
                continue;
            }

            String[] parts = pat.split("\\|");
            for (int i = -1; ++i < parts.length; ) {
                int loc = phrase.lastIndexOf(parts[i]);
                if (loc != -1) {
                    loc += parts[i].length();
                    if (loc > ret) {
                        ret = loc;
                    }
                }
            }
        }
        for (int i = -1; ++i < DIGITS.length; ) {
            int loc = phrase.lastIndexOf(DIGITS[i]);
            if (loc != -1) {
                loc += 1;
                if (loc > ret) {
                    ret = loc;
                }
            }
        }

        return ret;
    }

    /**
     * Anchors the pattern with ^ and $ and wraps each placeholder's alternation in a capture
     * group, e.g. "MONTH NUMBER" becomes ^(<months>) ([0-9]{1,5})$; keys are replaced with
     * replaceAll in map iteration order.
     */
    public final Pattern toPattern(String regex) {
        regex = "^" + regex;
        for (String key : placeholders.keySet()) {
            String repl = placeholders.get(key);
            if (repl != null) {
                repl = "(" + repl + ")";
            } else {
                repl = key;
            }
            regex = regex.replaceAll(key, repl);
        }
        return Pattern.compile(regex + "$");
    }
}
