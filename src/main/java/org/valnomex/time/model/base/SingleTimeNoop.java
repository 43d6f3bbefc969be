package org.valnomex.time.model.base;

import org.d.a.d_2;

/**
 * Single time point equal to the basis time.
 */
public final class SingleTimeNoop extends SingleTimePoint {

    public SingleTimeNoop() {
    }

    @Override
    public final d_2 pointOf(final d_2 basis) {
        // Returns the given basis object itself.
        return basis;
    }
}
