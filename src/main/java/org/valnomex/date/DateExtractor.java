/*
 * Finds and resolves a date in free text against a reference date held in context, which is either
 * the construction moment or a dd/MM/yyyy string. parse first narrows the utterance with
 * extractDateText, which lowercases it, drops apostrophes and " and ", normalizes numbers through
 * NumberParser, then cuts from the first to the last date token that DatePatterns finds. That span
 * goes to DirectDateExpression and then to each rule in the order initRules adds them, and the
 * first non-null answer is returned.
 */
package org.valnomex.date;

import java.util.Vector;

import org.valnomex.core.Extractor;
import org.valnomex.core.Words;
import org.valnomex.date.rules.DirectDateExpression;
import org.valnomex.date.rules.HolidayRule;
import org.valnomex.date.rules.ModifierMonthRule;
import org.valnomex.date.rules.ModifierNumberPeriodRule;
import org.valnomex.date.rules.ModifierPeriodOnWeekdayRule;
import org.valnomex.date.rules.ModifierPeriodRule;
import org.valnomex.date.rules.ModifierRule;
import org.valnomex.date.rules.ModifierWeekdayRule;
import org.valnomex.date.rules.MonthExpression;
import org.valnomex.date.rules.MonthNumberExpression;
import org.valnomex.date.rules.MonthNumberYearRule;
import org.valnomex.date.rules.MonthTheNumberExpression;
import org.valnomex.date.rules.NumberDayExpression;
import org.valnomex.date.rules.NumberModifierPeriodExpression;
import org.valnomex.date.rules.NumberMonthRule;
import org.valnomex.date.rules.NumberOfMonthYearRule;
import org.valnomex.date.rules.NumberPeriodExpression;
import org.valnomex.date.rules.NumberPeriodModifierHolidayExpression;
import org.valnomex.date.rules.NumberPeriodOfModifierPeriodExpression;
import org.valnomex.date.rules.NumberPeriodOfMonthExpression;
import org.valnomex.date.rules.NumberPeriodSpecialWeekdayExpression;
import org.valnomex.date.rules.SpecialExpression;
import org.valnomex.date.rules.WeekdayModifierPeriodRule;
import org.valnomex.date.rules.WeekdayOfModifierPeriodRule;
import org.valnomex.date.rules.WeekdayRule;
import org.valnomex.date.rules.WeekdayTheDayExpression;
import org.valnomex.number.NumberParser;

public final class DateExtractor extends Extractor<String> {

    public Vector<Rule> rules;
    /**
     * Reference date handed to every rule; it is built once per extractor and reused by each parse
     * call.
     */
    CalendarDate context;

    public DateExtractor() {
        this.context = new CalendarDate(); //current date
        this.initRules();
    }

    /**
     * An unparseable when string leaves the context at the current moment, as the CalendarDate
     * string constructor does.
     */
    public DateExtractor(String when) {
        this.context = new CalendarDate(when);
        this.initRules();
    }

    private void initRules() {
        // Order sets precedence, since parse returns the first non-null result; moving a rule
        // changes which reading wins when several match.
        this.rules = new Vector<Rule>();
        rules.add(new MonthNumberExpression());
        rules.add(new MonthTheNumberExpression());
        rules.add(new NumberOfMonthYearRule());
        rules.add(new NumberMonthRule());
        rules.add(new WeekdayRule());
        rules.add(new NumberDayExpression());
        rules.add(new MonthNumberYearRule());
        rules.add(new ModifierWeekdayRule());
        rules.add(new WeekdayOfModifierPeriodRule());
        rules.add(new WeekdayModifierPeriodRule());
        rules.add(new ModifierNumberPeriodRule());
        rules.add(new ModifierPeriodRule());
        rules.add(new ModifierRule());
        rules.add(new ModifierMonthRule());
        rules.add(new HolidayRule());
        rules.add(new NumberPeriodModifierHolidayExpression());
        rules.add(new NumberPeriodOfMonthExpression());
        rules.add(new NumberPeriodOfModifierPeriodExpression());
        rules.add(new NumberPeriodSpecialWeekdayExpression());
        rules.add(new NumberModifierPeriodExpression());
        rules.add(new MonthExpression());
        rules.add(new ModifierPeriodOnWeekdayRule());
        rules.add(new SpecialExpression());
        rules.add(new NumberPeriodExpression());
        rules.add(new WeekdayTheDayExpression());
    }

    /**
     * Static and independent of context; returns null for null input or when no date word or digit
     * is present.
     */
    public static String extractDateText(String utterance) {
        String ret = null;
        if (utterance != null) {
            // Removing "'s" before bare apostrophes turns "friday's" into "friday" rather than
            // "fridays".
            utterance = utterance.toLowerCase()
                    .replace("'s", "")
                    .replace("'", "");
        }

        // Normalize spelled numbers to digits, leaving a trailing four-digit year as it is.
        if (utterance != null) {

            // e.g. "one hundred and five" -> "one hundred five"
            String and = " and ";
            if (utterance.contains(and)) {
                utterance = utterance.replace(and, " ");
            }

            Vector<String> words = Words.split(utterance);

            String yearcondition = words.lastElement();

            // A final word of exactly four digits is held back so that normalizeNumbers never sees
            // it, and it is appended unchanged as the last word.
            if (yearcondition == null || DatePatterns.YEAR_PATTERN.matcher(yearcondition).matches()) {


                words.removeElementAt(words.size() - 1);
                NumberParser parser = new NumberParser();
                Vector<String> numbers = parser.normalizeNumbers(words);
                numbers.add(yearcondition);
                utterance = Words.join(numbers);

            } else {

                NumberParser parser = new NumberParser();
                Vector<String> numbers = parser.normalizeNumbers(words);
                utterance = Words.join(numbers);
            }


            DatePatterns p = new DatePatterns();
            // findStart and findEnd return -1 only when nothing matches, so they fail together;
            // the cut keeps every character between the first and last date tokens, e.g. start 3
            // and end 10 keep characters 3 to 9.
            int start = p.findStart(utterance);
            int end = p.findEnd(utterance);
            if (start != -1 && end != -1) {
                ret = utterance.substring(start, end);
            }
        }
        return ret;
    }

    public final String parse(String phase) {

        String p = extractDateText(phase);

        // Without a date span, no rule is tried.
        if (p == null || p == "") {
            return null;
        }
        // Try the direct expression first, then each rule in order.
        DirectDateExpression direct = new DirectDateExpression();
        // DirectDateExpression is created on each call and tried before any rule in the list.
        String result = direct.resolve(p, context);
        if (result != null) {
            return result;
        }

        for (int i = 0; i < rules.size(); i++) {
            result = rules.get(i).resolve(p, context);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
