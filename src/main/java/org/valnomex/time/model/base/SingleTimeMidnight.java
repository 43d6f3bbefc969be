package org.valnomex.time.model.base;

import org.d.a.d_2;

/**
 * Single time point for midnight relative to the basis time.
 */
public final class SingleTimeMidnight extends SingleTimePoint {

    public SingleTimeMidnight() {
    }

    @Override
    public final d_2 pointOf(final d_2 basis) {
        // Calls f() on the basis and then t_().
        return basis.f().t_();
    }

    @Override
    public final String toString() {
        return "SingleTimePointMidnight";
    }
}
