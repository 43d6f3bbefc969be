/*
 * Recognizes the linking words of a date-range phrase and cuts out the date parts for
 * DateRangeParser. A static initializer compiles each regex list into case-insensitive Patterns
 * once, at class load, and the methods only read those arrays afterwards. Each extract and split
 * method trims its input, requires a whole-phrase match, takes groups from the first pattern that
 * matches, and returns null on no match or null input. DateRangeParser tries them in a fixed
 * order: between, leading for/until, day after, day before, then the after and before splits.
 */
package org.valnomex.datetime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.tuple.Pair;

public final class RangePatterns {

    /**
     * Regex sources; each array is compiled, in the same order, into the Pattern array of the
     * matching name below.
     */
    private static String[] betweenRegexes, forRegexes, dayBeforeRegexes, dayAfterRegexes, afterRegexes, beforeRegexes;
    private static Pattern[] betweenPatterns, forPatterns, dayAfterPatterns, dayBeforePatterns, afterPatterns, beforePatterns;

    static {
        // Both between regexes keep four groups, padded with an empty group, so group 2 is always
        // the start and group 4 the end. The greedy start group splits at the last keyword: "a and
        // b and c" gives ("a and b", "c"). The second regex needs a space before its keyword, so a
        // trimmed "until Friday" misses here and is left to forRegexes.
        betweenRegexes = new String[]{
                "(between )?(.*)() +and +(.*)", "()(.*) +(until|til|'til|till|to) +(.*)"
        };
        forRegexes = new String[]{
                "(for|until|til|'til|till|to) +(.*)"
        };
        dayBeforeRegexes = new String[]{
                "(the )?day before (.*)"
        };
        dayAfterRegexes = new String[]{
                "(the )?day after (.*)"
        };
        afterRegexes = new String[] {
                "(.*) +(from|after|afterward|afterwards|following|subsequent) +(.*)"
        };
        beforeRegexes = new String[] {
                "(.*) +(before|preceding|earlier|forgo|forego|predate) +(.*)"
        };
        afterPatterns = new Pattern[afterRegexes.length];
        // Starting at -1 lets the pre-increment write the first Pattern to index 0.
        int i=-1;
        for (String regex : afterRegexes)
            afterPatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        beforePatterns = new Pattern[beforeRegexes.length];
        i=-1;
        for (String regex : beforeRegexes)
            beforePatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        betweenPatterns = new Pattern[betweenRegexes.length];
        i=-1;
        for (String regex : betweenRegexes)
            betweenPatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        forPatterns = new Pattern[forRegexes.length];
        i=-1;
        for (String regex : forRegexes)
            forPatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        dayAfterPatterns = new Pattern[dayAfterRegexes.length];
        i=-1;
        for (String regex : dayAfterRegexes)
            dayAfterPatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        dayBeforePatterns = new Pattern[dayBeforeRegexes.length];
        i=-1;
        for (String regex : dayBeforeRegexes)
            dayBeforePatterns[++i] = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    /** Return the text following "for", "until", "til", "'til", "till" or "to" when that
     * word begins the phrase, or null. */
    public static String extractForPhrase(String phrase) {
        String date = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern p : forPatterns) {
                Matcher matcher = p.matcher(phrase);
                // matches() tests the whole phrase, so the keyword must start it: "to Friday"
                // yields "Friday", while "open to Friday" yields null.
                if (matcher.matches()) {
                    date = matcher.group(2);
                    break;
                }
            }
        }
        return date;
    }

    public static Pair<String, String> splitBetween(String phrase) {
        Pair<String, String> split = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern p : betweenPatterns) {
                Matcher matcher = p.matcher(phrase);
                if (matcher.matches()) {
                    String from = matcher.group(2);
                    String to = matcher.group(4);
                    // These checks compare content, so an empty group is returned as null.
                    if ("".equals(from))
                        from = null;
                    if ("".equals(to))
                        to = null;
                    split = Pair.of(from, to);
                    break;
                }
            }
        }
        return split;
    }

    /**
     * Also true for null input, since splitBetween returns null then.
     */
    public static boolean isNotBetween(String phrase) {
        return splitBetween(phrase) == null;
    }

    /** returns the phrase without its "the day after" preface, or null
     */
    public static String extractDayAfter(String phrase) {
        String normalized = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern pattern : dayAfterPatterns) {
                Matcher matcher = pattern.matcher(phrase);
                if (matcher.matches()) {
                    // The optional "the " lets "day after tomorrow" and "the day after tomorrow"
                    // both yield "tomorrow".
                    normalized = matcher.group(2).trim();
                    break;
                }
            }
        }
        return normalized;
    }

    public static String extractDayBefore(String phrase) {
        String normalized = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern pattern : dayBeforePatterns) {
                Matcher matcher = pattern.matcher(phrase);
                if (matcher.matches()) {
                    // Mirrors extractDayAfter: "the day before Friday" yields "Friday".
                    normalized = matcher.group(2).trim();
                    break;
                }
            }
        }
        return normalized;
    }

    /** Splits at "from", "after", "following" and similar words,
     * placing the first item in "a" and the second in "b" */
    public static Pair<String, String> splitAfter(String phrase) {
        Pair<String, String> result = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern p : afterPatterns) {
                Matcher matcher = p.matcher(phrase);
                if (matcher.matches()) {
                    // Group 2, the keyword, is dropped, and the greedy first group splits at the
                    // last keyword: "3 days after tomorrow" gives ("3 days", "tomorrow").
                    result = Pair.of(matcher.group(1), matcher.group(3));
                    break;
                }
            }
        }
        return result;
    }

    public static Pair<String, String> splitBefore(String phrase) {
        Pair<String, String> result = null;
        if (phrase != null) {
            phrase = phrase.trim();
            for (Pattern p : beforePatterns) {
                Matcher matcher = p.matcher(phrase);
                if (matcher.matches()) {
                    // Same split for before-words: "2 days before Friday" gives ("2 days",
                    // "Friday").
                    result = Pair.of(matcher.group(1), matcher.group(3));
                    break;
                }
            }
        }
        return result;
    }
}
