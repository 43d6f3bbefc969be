package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Rule which resolves to an inner rule and offsets its ends as given.
 */
public final class RuleWithFields implements TimeRule {
    private final TimeRule inner;
    private final Period startOffset;
    private final Period endOffset;

    /**
     * Creates a new rule with offset-ed ends.
     *
     * @param inner          Inner time rule to resolve.
     * @param startOffset    Offset to apply to start. Null means no offset.
     * @param endOffset      Offset to apply to end. Null means no offset.
     */
    public RuleWithFields(final TimeRule inner,
                          final Period startOffset,
                          final Period endOffset) {
        this.inner = inner;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Interval resolve(final DateTime basis,
                                    final Map<String, String> parameters) {
        Interval span = inner.resolve(basis, parameters);

        // A null offset leaves that end as resolved; the start is moved with minus(...) and the end
        // with plus(...).
        DateTime start = (startOffset == null) ? span.getStart()
                : span.getStart().minus(startOffset);
        DateTime end = (endOffset == null) ? span.getEnd()
                : span.getEnd().plus(endOffset);

        return new Interval(start, end);
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

}
