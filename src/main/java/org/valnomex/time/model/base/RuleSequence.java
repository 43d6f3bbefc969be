package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Interval;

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
        // span resolved from basis.plusMillis(1).
        this.ordered = true;
    }

    @Override
    public final Interval resolve(DateTime basis, final Map<String, String> parameters) {
        Interval firstResolution = first.resolve(basis, parameters);
        // When the test on the first span holds, the basis moves to the first span's getStart().
        if (!firstResolution.contains(basis) && firstResolution.isAfter(basis)) {
            basis = firstResolution.getStart();
        }
        // The second rule is resolved against basis.plusMillis(1) rather than the raw basis.
        final Interval secondSpanAssumeFirst = second.resolve(basis.plusMillis(1), parameters);
        final DateTime end = (ordered ? secondSpanAssumeFirst : second.resolve(basis, parameters)).getEnd();

        //
        // Bound the start point
        //

        if ((first instanceof RuleChoiceByTime && second instanceof SingleTimePoint)
                && !(second instanceof SinglePointAt && ((SinglePointAt)(second)).flipped)){
            if (end.getHourOfDay() >= 12 && basis.getHourOfDay() < 12 && basis.getMinuteOfDay() + 720 < end.getMinuteOfDay()) {
                basis = basis.plusHours(12);
            }
            if (end.getHourOfDay() < 12) {
                System.out.println(end.getMinuteOfDay());
                if (basis.getMinuteOfDay() > end.getMinuteOfDay()) {
                    basis = basis.minusHours(12);
                }
            }
        }

        Interval spanOptionStart = new Interval(basis, end);
        final DateTime start = spanOptionStart.getStart();
        DateTime endOption2 = spanOptionStart.getEnd();

        
        //
        // Bound to the END
        //
        if (first instanceof SingleTimePoint && second instanceof RuleChoiceByTime
                &&!(first instanceof SinglePointAt && ((SinglePointAt)(first)).flipped)) {
            if (start.getHourOfDay() >= 12) {
                if (endOption2.getHourOfDay() < 12 && start.getMinuteOfDay() < endOption2.getMinuteOfDay() + 720) {
                    endOption2 = endOption2.minusHours(12);
                }
                if (endOption2.getHourOfDay() > 12 && start.getMinuteOfDay() > endOption2.getMinuteOfDay()) {
                    endOption2 = endOption2.minusHours(12);
                }
            }
        }

        Interval span = new Interval(start, endOption2);
        DateTime newStart = span.getStart();
        DateTime newEnd = span.getEnd();

        //
        // Bound to the START
        //

        if (first instanceof RuleChoiceByTime && second instanceof RuleChoiceByTime) {
            if (newStart.getMinuteOfDay() < newEnd.getMinuteOfDay()) {
                if (newStart.getHourOfDay() < 12 && newEnd.getHourOfDay() > 12) {
                    newEnd = newEnd.minusHours(12);
                }
                if (newStart.getHourOfDay() > 12 && newEnd.getHourOfDay() < 12) {
                    newEnd = newEnd.plusHours(12);
                }
            }
            if (newStart.getMinuteOfDay() > newEnd.getMinuteOfDay()){
                if (newStart.getHourOfDay() > 12 && newEnd.getHourOfDay() < 12) {
                    newEnd = newEnd.plusHours(12);
                }
            }
            // rebuild the end on the start's date
            newEnd = new DateTime(newStart.getYear(), newStart.getMonthOfYear(), newStart.getDayOfMonth(), newEnd.getHourOfDay(), newEnd.getMinuteOfHour(), newStart.getSecondOfMinute());
        }
        return new Interval(newStart, newEnd);
    }

    @Override
    public final Interval resolve(final DateTime basis) {
        return resolve(basis, null);
    }

}
