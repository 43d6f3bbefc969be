package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.Period;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Base class for single time point rules which contain no containable range.
 */
public abstract class SingleTimePoint implements TimeRule {
    @Override
    public final Interval resolve(final DateTime basis, final Map<String, String> parameters) {
        // The span is built from the subclass's point and Period.ZERO.
        return new Interval(pointOf(basis), Period.ZERO);
    }

    @Override
    public final Interval resolve(final DateTime basis) {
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
    public abstract DateTime pointOf(DateTime basis);

}
