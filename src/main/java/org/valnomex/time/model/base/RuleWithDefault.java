package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Rule which resolves a span of the given length starting at a point taken
 * from another rule. Sequences are resolved directly.
 */
public final class RuleWithDefault implements TimeRule {
    private TimeRule inner;
    private Period offset;
    private boolean direct = false;

    /**
     * Creates a new rule.
     *
     * @param inner  Inner time rule to resolve.
     * @param offset Length of the resolved span.
     */
    public RuleWithDefault (final TimeRule inner, final Period offset) {
        // The choice is fixed at construction; on the direct path the offset is never used.
        if (inner instanceof RuleSequence) {
            this.direct = true; // sequences are resolved directly
        }
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final Interval resolve(final DateTime basis,
                                    final Map<String, String> parameters) {
        if (this.direct) {
            return inner.resolve(basis, parameters);
        } else {
            Interval inner_span = inner.resolve(basis, parameters);
            DateTime basisShift = basis;
            // The basis is kept when contains(basis) holds; otherwise it moves to getStart() if isAfter(basis) holds,
            // or else to getEnd().
            if (!inner_span.contains(basis)) {
                if (inner_span.isAfter(basis)) {
                    basisShift = inner_span.getStart();
                } else {
                    basisShift = inner_span.getEnd();
                }
            }

            // The span is built from the chosen point and the stored offset.
            Interval result = new Interval(basisShift, this.offset);

            return result;
        }
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

}
