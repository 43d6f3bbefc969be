package org.valnomex.time.model.base;

import org.joda.time.DateTime;

/**
 * Single time point for midnight relative to the basis time.
 */
public final class SingleTimeMidnight extends SingleTimePoint {

    public SingleTimeMidnight() {
    }

    @Override
    public final DateTime pointOf(final DateTime basis) {
        // Calls toDateMidnight() on the basis and then toDateTime().
        return basis.toDateMidnight().toDateTime();
    }

    @Override
    public final String toString() {
        return "SingleTimePointMidnight";
    }
}
