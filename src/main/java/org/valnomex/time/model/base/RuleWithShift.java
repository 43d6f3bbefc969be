package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Rule which shifts another rule to any future or past its range start as
 * given.
 *
 * The duration is preserved by this shift.
 *
 */
public final class RuleWithShift implements TimeRule {
    /**
     * The inner rule is resolved first, and both ends of its span are then moved.
     */
    private final TimeRule inner;
    private final Period offset;
    private final boolean backwards;

    /**
     * Creates a new shift rule.
     *
     * @param inner  Inner time rule to resolve.
     * @param offset Offset to shift by. Null means no shift.
     */
    public RuleWithShift(final TimeRule inner, final Period offset) {
        this(inner, offset, false);
    }

    /**
     * Creates a new shift rule.
     *
     * @param inner      Inner time rule to resolve.
     * @param offset     Offset to shift by. Null means no shift.
     * @param backwords  If true shifts backwords, otherwise forward.
     */
    public RuleWithShift(final TimeRule inner,
                         final Period offset,
                         final boolean backwords) {
        this.inner = inner;
        this.offset = offset;
        this.backwards = backwords;
    }

    @Override
    public final Interval resolve(final DateTime basis,
                                    final Map<String, String> parameters) {
        Interval span = inner.resolve(basis, parameters);
        Interval result;

        // Both ends move by the same offset in the same direction, which keeps the span's length;
        // with a null offset the inner ends are returned unchanged.
        if (this.backwards) {
            DateTime start = (offset == null) ? span.getStart()
                    : span.getStart().minus(offset);
            DateTime end = (offset == null) ? span.getEnd()
                    : span.getEnd().minus(offset);
            result = new Interval(start, end);

        }
        else {
            DateTime start = (offset == null) ? span.getStart()
                    : span.getStart().plus(offset);
            DateTime end = (offset == null) ? span.getEnd()
                    : span.getEnd().plus(offset);
            result = new Interval(start, end);

        }

        return result;
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

}
