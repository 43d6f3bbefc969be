package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.af;
import org.d.a.d_2;
import org.d.a.u;

/**
 * Rule which applies an offset to another constituent rule.
 */
public final class RuleWithOffset implements TimeRule {
    /**
     * The same offset is applied through a(...) to every span the inner rule resolves.
     */
    private final TimeRule inner;
    private final af offset;

    /**
     * Creates a new offset rule.
     *
     * @param inner Inner rule to resolve.
     * @param offset Time offset '5 days', '10 hours', etc.
     */
    public RuleWithOffset(final TimeRule inner, final af offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final u resolve(final d_2 basis, final Map<String, String> parameters) {
        // Parameters are passed unchanged to the inner rule; only its result is offset.
        return inner.resolve(basis, parameters).a(offset);
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

    @Override
    public final String toString() {
        // Output is the inner rule's text and the offset joined by '|'.
        return String.format("%s|%s", inner.toString(), offset.toString());
    }
}
