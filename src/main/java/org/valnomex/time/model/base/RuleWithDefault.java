package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.af;
import org.d.a.d_2;
import org.d.a.u;

/**
 * Rule which resolves a span of the given length starting at a point taken
 * from another rule. Sequences are resolved directly.
 */
public final class RuleWithDefault implements TimeRule {
    private TimeRule inner;
    private af offset;
    private boolean direct = false;

    /**
     * Creates a new rule.
     *
     * @param inner  Inner time rule to resolve.
     * @param offset Length of the resolved span.
     */
    public RuleWithDefault (final TimeRule inner, final af offset) {
        // The choice is fixed at construction; on the direct path the offset is never used.
        if (inner instanceof RuleSequence) {
            this.direct = true; // sequences are resolved directly
        }
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final u resolve(final d_2 basis,
                                    final Map<String, String> parameters) {
        if (this.direct) {
            return inner.resolve(basis, parameters);
        } else {
            u inner_span = inner.resolve(basis, parameters);
            d_2 basisShift = basis;
            // The basis is kept when a(basis) holds; otherwise it moves to d() if b(basis) holds,
            // or else to e().
            if (!inner_span.a(basis)) {
                if (inner_span.b(basis)) {
                    basisShift = inner_span.d();
                } else {
                    basisShift = inner_span.e();
                }
            }

            // The span is built from the chosen point and the stored offset.
            u result = new u(basisShift, this.offset);

            return result;
        }
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

}
