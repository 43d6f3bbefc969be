package org.valnomex.time.model.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.Interval;

/**
 * Rule which switches between two subrules
 */
public final class RuleChoiceByTime extends RuleUnion {

    /**
     * Both limits are compared only with the AM variant's time of day.
     */
    private static final LocalTime MORNING_LIMIT = new LocalTime(6, 0);
    private static final LocalTime NOON_LIMIT = new LocalTime(18, 0);

    private boolean flag = false;
    private final SinglePointAt amRule;
    private final SinglePointAt pmRule;

    /**
     * Creates a new rule.
     *
     * @param initializedTime Time of day whose AM and PM variants are chosen from.
     */
    public RuleChoiceByTime(final LocalTime initializedTime) {
        // am means zero, pm means 1
        this.amRule = new SinglePointAt(initializedTime.withField(DateTimeFieldType.halfdayOfDay(), 0));
        // Variants are built from initializedTime.withField(DateTimeFieldType.halfdayOfDay(), ...) with 0 for the AM variant and 1
        // for the PM variant.
        this.pmRule = new SinglePointAt(initializedTime.withField(DateTimeFieldType.halfdayOfDay(), 1));
    }

    @Override
    public final Interval resolve(final DateTime basis, final Map<String, String> parameters) {
        // uses the AM rule when its time lies between 6:00 and 18:00,
        // otherwise the PM rule

        if (amRule.field.isAfter(MORNING_LIMIT) && amRule.field.isBefore(NOON_LIMIT)) {
            return amRule.resolve(basis, parameters);
        }



        return pmRule.resolve(basis, parameters);
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

    @Override
    public final Collection<TimeRule> getRules() {
        // Returns a new list on every call, so callers cannot change the rule's variants; the list
        // inherited from RuleUnion is not used here.
        List<TimeRule> rules = new ArrayList<TimeRule>(2);
        rules.add(this.amRule);
        rules.add(this.pmRule);
        return rules;
    }
}
