package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.d_2;
import org.d.a.u;

/**
 * Rule which chains two subrules
 */
public final class RuleSequence implements TimeRule {

    /**
     * first and second are set once in the constructor.
     */
    private TimeRule first;
    private TimeRule second;
    private final boolean ordered;

    /**
     * Creates a new rule.
     *
     * @param first  First subrule.
     * @param second Second subrule.
     */
    public RuleSequence(final TimeRule first, final TimeRule second) {
        this(first, second, false);
    }

    /**
     * Creates a new rule; the rule is always ordered.
     *
     * @param first   First subrule.
     * @param second  Second subrule.
     * @param ordered Ignored.
     */
    private RuleSequence(final TimeRule first,
                         final TimeRule second,
                         final boolean ordered) {
        this.first = first;
        this.second = second;
        // The flag argument is ignored, so ordered is always true and line 607 always uses the
        // span resolved from basis.c(1).
        this.ordered = true;
    }

    @Override
    public final u resolve(d_2 basis, final Map<String, String> parameters) {
        u firstResolution = first.resolve(basis, parameters);
        // When the test on the first span holds, the basis moves to the first span's d().
        if (!firstResolution.a(basis) && firstResolution.b(basis)) {
            basis = firstResolution.d();
        }
        // The second rule is resolved against basis.c(1) rather than the raw basis.
        final u secondSpanAssumeFirst = second.resolve(basis.c(1), parameters);
        final d_2 end = (ordered ? secondSpanAssumeFirst : second.resolve(basis, parameters)).e();

        //
        // Bound the start point
        //

        if ((first instanceof RuleChoiceByTime && second instanceof SingleTimePoint)
                && !(second instanceof SinglePointAt && ((SinglePointAt)(second)).flipped)){
            if (end.p() >= 12 && basis.p() < 12 && basis.q() < end.q()) {
                basis = basis.a(12);
            }
            if (end.p() < 12) {
                System.out.println(end.q());
                if (basis.q() > end.q()) {
                    basis = basis.e();
                }
            }
        }

        u spanOptionStart = new u(basis, end);
        final d_2 start = spanOptionStart.d();
        d_2 endOption2 = spanOptionStart.e();

        
        //
        // Bound to the END
        //
        if (first instanceof SingleTimePoint && second instanceof RuleChoiceByTime
                &&!(first instanceof SinglePointAt && ((SinglePointAt)(first)).flipped)) {
            if (start.p() >= 12) {
                if (endOption2.p() < 12 && start.q() < endOption2.q()) {
                    endOption2 = endOption2.a(12);
                }
                if (endOption2.p() > 12 && start.q() > endOption2.q()) {
                    endOption2 = endOption2.a(12);
                }
            }
        }

        u span = new u(start, endOption2);
        d_2 newStart = span.d();
        d_2 newEnd = span.e();

        //
        // Bound to the START
        //

        if (first instanceof RuleChoiceByTime && second instanceof RuleChoiceByTime) {
            if (newStart.q() < newEnd.q()) {
                if (newStart.p() < 12 && newEnd.p() > 12) {
                    newEnd = newEnd.e();
                }
                if (newStart.p() > 12 && newEnd.p() < 12) {
                    newEnd = newEnd.a(12);
                }
            }
            if (newStart.q() > newEnd.q()){
                if (newStart.p() > 12 && newEnd.p() < 12) {
                    newEnd = newEnd.a(12);
                }
            }
            // rebuild the end on the start's date
            newEnd = new d_2(newStart.k(), newStart.m(), newStart.n(), newEnd.p(), newEnd.r(), newStart.t());
        }
        return new u(newStart, newEnd);
    }

    @Override
    public final u resolve(final d_2 basis) {
        return resolve(basis, null);
    }

}
