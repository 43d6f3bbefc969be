package org.valnomex.time.model.base;

import org.d.a.aa;
import org.d.a.d_2;

/**
 * Single time point at a given time of day, relative to the basis time.
 */
public final class SinglePointAt extends SingleTimePoint {

    boolean flipped = false;
    public aa field;


    public SinglePointAt(aa initializedTime) {
        this.field = initializedTime;
    }

    /**
     * RuleSequence reads this flag and skips its AM/PM adjustments for a flipped point.
     */
    public final void flip(){
        this.flipped = !this.flipped;
    }

    @Override
    public final d_2 pointOf(final d_2 basis) {
        // basis is the current day
        d_2 scope_start = basis.a(this.field);

        // Steps forward with u_() while a(basis) still holds, so the result is the first candidate
        // for which a(basis) is false.
        while (scope_start.a(basis)) {
            scope_start = scope_start.u_();
        }

        return scope_start;
    }

    @Override
    public final String toString() {
        return this.field.toString();
    }
}
