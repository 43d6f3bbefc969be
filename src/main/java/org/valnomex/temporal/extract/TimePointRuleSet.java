/*
 * Wraps one TimePointRule in a CompositeExtractor. Its pattern is a duration, a before/after
 * preposition and a time point, which TimePointRule turns into a shifted time rule.
 */
package org.valnomex.temporal.extract;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.token.TokenType;

/**
 * Extractor composed of rules that finds a timepoint(range)
 */

public final class TimePointRuleSet extends CompositeExtractor {
    public static final List<TokenType> tokenTypes = new ArrayList<>();
    static {
        tokenTypes.add(TokenType.TIME_PERIOD);
        tokenTypes.add(TokenType.PREP_REL);
        tokenTypes.add(TokenType.TIMEPOINT);
    }

    private static final List<TokenSequenceMatcher> rules;
    static {
        rules = new ArrayList<>();
        rules.add(new TimePointRule(tokenTypes));
    }

    public TimePointRuleSet () {
        super(rules);
    }
}
