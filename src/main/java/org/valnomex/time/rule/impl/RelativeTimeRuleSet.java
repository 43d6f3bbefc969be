/*
 * Registers a single RelativeTimeRule that looks for a relative preposition and a time point. Both
 * static lists are filled once when the class loads and are shared by every instance.
 */
package org.valnomex.time.rule.impl;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.extract.CompositeExtractor;
import org.valnomex.temporal.extract.TokenSequenceMatcher;
import org.valnomex.temporal.token.TokenType;

public final class RelativeTimeRuleSet extends CompositeExtractor {

    public static final List<TokenType> relativeKeys = new ArrayList<TokenType>();
    static {
        relativeKeys.add(TokenType.PREP_REL);
        relativeKeys.add(TokenType.TIMEPOINT);
    }
    private static final List<TokenSequenceMatcher> rules = new ArrayList<TokenSequenceMatcher>();

    static {
        rules.add(new RelativeTimeRule(relativeKeys));
    }

    public RelativeTimeRuleSet() {
        super(rules);
    }

}
