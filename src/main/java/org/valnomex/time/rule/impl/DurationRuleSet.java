/*
 * Groups the rules that combine a time point with a period. It holds only a TimePeriodOffsetRule,
 * and the static list is shared by every instance.
 */
package org.valnomex.time.rule.impl;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.extract.CompositeExtractor;
import org.valnomex.temporal.extract.TokenSequenceMatcher;

public final class DurationRuleSet extends CompositeExtractor {

    private static final List<TokenSequenceMatcher> rules = new ArrayList<TokenSequenceMatcher>();

    static {
        rules.add(new TimePeriodOffsetRule());
    }

    public DurationRuleSet() {
        super(rules);
    }

}
