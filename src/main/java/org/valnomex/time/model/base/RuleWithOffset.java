package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Rule which applies an offset to another constituent rule.
 */
public final class RuleWithOffset implements TimeRule {
    /**
     * The same offset is applied through a(...) to every span the inner rule resolves.
     */
    private final TimeRule inner;
    private final Period offset;

    /**
     * Creates a new offset rule.
     *
     * @param inner Inner rule to resolve.
     * @param offset Time offset '5 days', '10 hours', etc.
     */
    public RuleWithOffset(final TimeRule inner, final Period offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final Interval resolve(final DateTime basis, final Map<String, String> parameters) {
        // Parameters are passed unchanged to the inner rule; only its result is offset.
        return inner.resolve(basis, parameters).withPeriodAfterStart(offset);
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

    @Override
    public final String toString() {
        // Output is the inner rule's text and the offset joined by '|'.
        return String.format("%s|%s", inner.toString(), offset.toString());
    }
}
