/*
 * Runs the extractors one after another over a token list, each taking the previous one's output.
 */
package org.valnomex.temporal.extract;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.token.Token;
import org.valnomex.time.TimeParseException;

public final class RuleRegistry {

    /**
     * List of extractors getting applied on the tokens one by one given sequence
     */
    public static final List<Rule>  rules;

    static {
        rules = new ArrayList<>();
        rules.add(new ContextTimeResolver());
        rules.add(new DurationRuleSet());
        rules.add(new ClockTokenConfig());
        rules.add(new DayPeriodExtractor());
        rules.add(new TimePointRuleSet());
    }
    
    /**
     * TimePointRuleSet runs after the duration and clock extractors, so it sees the tokens they
     * left. An exception from any rule ends the run.
     */
    public static List<Token> applyAll (List<Token> content)
            throws TimeParseException {
        List<Token> input = content;
        for (Rule r : rules) {
            input = r.apply(input);
        }
        return input;
    }
}
