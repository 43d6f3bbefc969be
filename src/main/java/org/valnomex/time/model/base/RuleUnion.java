package org.valnomex.time.model.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Rule which spans a union of several constituent rules.
 */
public class RuleUnion implements TimeRule {

    private final List<TimeRule> rules;

    /**
     * Creates a new rule.
     *
     * @param rules Rules to span.
     */
    public RuleUnion(final TimeRule... rules) {
        // The rules are copied into a private list, so later changes to the caller's array do not
        // affect this rule.
        this.rules = new ArrayList<TimeRule>(rules.length);
        for (int i = 0, ruleCount = rules.length; i < ruleCount; i++) {
            this.rules.add(rules[i]);
        }
    }

    /**
     * Creates a new rule.
     *
     * @param rules Rules to span.
     */
    public RuleUnion(final Collection<TimeRule> rules) {
        // The collection is copied, so later changes to it do not affect this rule.
        this.rules = new ArrayList<TimeRule>(rules);
    }

    @Override
    public Interval resolve(final DateTime basis, final Map<String, String> parameters) {
        //
        // Optimistically try to find a rule which contains the basis point.
        // This is no always possible or correct depending on the types
        // of interpretations.
        //
        Interval bestSpan = null;
        // First pass keeps only spans for which isAfter(basis) holds, replacing the current best when
        // bestSpan.getStart().isAfter(span.getStart()) holds.
        for (TimeRule rule : rules) {
            Interval span = rule.resolve(basis, parameters);
            if (span.isAfter(basis)
                    && (bestSpan == null || bestSpan.getStart().isAfter(span.getStart()))) {
                bestSpan = span;
            }
        }
        // If no span passes the isAfter test, a second pass applies the same selection using contains(...)
        // instead.
        if (bestSpan == null) {
            //
            // Check the rules again with the second criterion, falling back
            // to the first rule.
            //
            for (TimeRule rule : rules) {
                Interval span = rule.resolve(basis, parameters);
                if (span.contains(basis)
                        && (bestSpan == null
                        || bestSpan.getStart().isBefore(span.getStart()))) {
                    bestSpan = span;
                }
            }
            if (bestSpan == null) {
                // Falls back to the first rule; an empty rule list makes get(0) throw here. Rules
                // may be resolved up to three times per call.
                bestSpan = rules.get(0).resolve(basis, parameters);
            }
        }
        return bestSpan;
    }

    @Override
    public Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

    public Collection<TimeRule> getRules() {
        return rules;
    }
}
