package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.af;
import org.d.a.d_2;
import org.d.a.u;

/**
 * Base class for single time point rules which contain no containable range.
 */
public abstract class SingleTimePoint implements TimeRule {
    @Override
    public final u resolve(final d_2 basis, final Map<String, String> parameters) {
        // The span is built from the subclass's point and af.a.
        return new u(pointOf(basis), af.a);
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

    @Override
    public String toString() {
        return "SingleTimePoint";
    }

    /**
     * Subclasses supply the point; resolve is final here, so they cannot change how the span is
     * built.
     */
    public abstract d_2 pointOf(d_2 basis);

}
