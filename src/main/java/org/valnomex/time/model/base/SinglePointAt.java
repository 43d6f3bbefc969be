package org.valnomex.time.model.base;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;

/**
 * Single time point at a given time of day, relative to the basis time.
 */
public final class SinglePointAt extends SingleTimePoint {

    boolean flipped = false;
    public LocalTime field;


    public SinglePointAt(LocalTime initializedTime) {
        this.field = initializedTime;
    }

    /**
     * RuleSequence reads this flag and skips its AM/PM adjustments for a flipped point.
     */
    public final void flip(){
        this.flipped = !this.flipped;
    }

    @Override
    public final DateTime pointOf(final DateTime basis) {
        // basis is the current day
        DateTime scope_start = basis.withFields(this.field);

        // Steps forward with plusDays(1) while isBefore(basis) still holds, so the result is the first candidate
        // for which isBefore(basis) is false.
        while (scope_start.isBefore(basis)) {
            scope_start = scope_start.plusDays(1);
        }

        return scope_start;
    }

    @Override
    public final String toString() {
        return this.field.toString();
    }
}
