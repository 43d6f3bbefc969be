package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.af;
import org.d.a.d_2;
import org.d.a.u;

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
    private final af offset;
    private final boolean backwards;

    /**
     * Creates a new shift rule.
     *
     * @param inner  Inner time rule to resolve.
     * @param offset Offset to shift by. Null means no shift.
     */
    public RuleWithShift(final TimeRule inner, final af offset) {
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
                         final af offset,
                         final boolean backwords) {
        this.inner = inner;
        this.offset = offset;
        this.backwards = backwords;
    }

    @Override
    public final u resolve(final d_2 basis,
                                    final Map<String, String> parameters) {
        u span = inner.resolve(basis, parameters);
        u result;

        // Both ends move by the same offset in the same direction, which keeps the span's length;
        // with a null offset the inner ends are returned unchanged.
        if (this.backwards) {
            d_2 start = (offset == null) ? span.d()
                    : span.d().b(offset);
            d_2 end = (offset == null) ? span.e()
                    : span.e().b(offset);
            result = new u(start, end);

        }
        else {
            d_2 start = (offset == null) ? span.d()
                    : span.d().a(offset);
            d_2 end = (offset == null) ? span.e()
                    : span.e().a(offset);
            result = new u(start, end);

        }

        return result;
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

}
