package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.af;
import org.d.a.d_2;
import org.d.a.u;

/**
 * Rule which resolves to an inner rule and offsets its ends as given.
 */
public final class RuleWithFields implements TimeRule {
    private final TimeRule inner;
    private final af startOffset;
    private final af endOffset;

    /**
     * Creates a new rule with offset-ed ends.
     *
     * @param inner          Inner time rule to resolve.
     * @param startOffset    Offset to apply to start. Null means no offset.
     * @param endOffset      Offset to apply to end. Null means no offset.
     */
    public RuleWithFields(final TimeRule inner,
                          final af startOffset,
                          final af endOffset) {
        this.inner = inner;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final u resolve(final d_2 basis,
                                    final Map<String, String> parameters) {
        u span = inner.resolve(basis, parameters);

        // A null offset leaves that end as resolved; the start is moved with b(...) and the end
        // with a(...).
        d_2 start = (startOffset == null) ? span.d()
                : span.d().b(startOffset);
        d_2 end = (endOffset == null) ? span.e()
                : span.e().a(endOffset);

        return new u(start, end);
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

}
