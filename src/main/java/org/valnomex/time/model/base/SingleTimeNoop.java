package org.valnomex.time.model.base;

import org.joda.time.DateTime;

/**
 * Single time point equal to the basis time.
 */
public final class SingleTimeNoop extends SingleTimePoint {

    public SingleTimeNoop() {
    }

    @Override
    public final DateTime pointOf(final DateTime basis) {
        // Returns the given basis object itself.
        return basis;
    }
}
