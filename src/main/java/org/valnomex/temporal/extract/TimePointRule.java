package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.Period;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.ValuedToken;
import org.valnomex.time.TimeParseException;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleWithShift;
import org.valnomex.time.model.base.TimeRule;

/**
 * Find time point by a duration long time ago or after
 */

public final class TimePointRule extends TokenSequenceMatcher {

    public TimePointRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a timepoint expression. Throws if the duration, the timepoint or the context is missing.
     * Note:
     * 1) PREP_REL tokens come with context indicating before or after.
     * 2) TIMEPOINT tokens come with the time rule to shift.
     * 3) TIME_PERIOD tokens come with duration.
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content)
            throws TimeParseException {

        String context = null;
        TimeRule time = null;
        Period duration = null;
        
        for (Token toke : content) {
            if (toke.hasTag(TokenType.PREP_REL)) {
                context = toke.getValue(TokenType.PREP_REL);
            } else if (toke.hasTag(TokenType.TIMEPOINT) && (toke instanceof TimeExpression)) {
                time = ((TimeExpression) toke).value;
            } else if (toke.hasTag(TokenType.TIME_PERIOD) && (toke instanceof ValuedToken)){
                duration = ((ValuedToken) toke).value;
            }
        }
        // All three parts are required; missing any one throws rather than returning an unshifted
        // time.
        if (duration == null || time == null || context == null) {
            throw new TimeParseException(String.format("Null value in " +
                    "timepoint [%s] or " + "context [%s]", time, context));
        }
        RuleWithShift shifted = null;

        // "before" passes true to shift backwards by the duration; "after" uses the default
        // direction.
        if (context.equals("before")) {
            shifted = new RuleWithShift(time, duration, true);
        }
        else if (context.equals("after")) {
            shifted = new RuleWithShift(time, duration);
        }
        LinkedList<Token> result = new LinkedList<>();
        result.add(new TimeExpression(shifted, content));
        return result;
    }
}
