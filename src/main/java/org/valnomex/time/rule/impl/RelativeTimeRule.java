/*
 * Combines a relative preposition with a time point into one time expression. The matcher is built
 * with the list of token types it looks for. combine throws TimeParseException when either the
 * preposition value or the time point is missing.
 */
package org.valnomex.time.rule.impl;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.Period;
import org.valnomex.time.TimeParseException;
import org.valnomex.temporal.extract.TokenSequenceMatcher;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.RuleWithDefault;
import org.valnomex.time.model.base.SingleTimeNoop;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class RelativeTimeRule extends TokenSequenceMatcher {

    public RelativeTimeRule(List<TokenType> valueTypes) {
        super(valueTypes);
    }

    @Override
    protected final LinkedList<Token> combine(LinkedList<Token> tokens) throws TimeParseException {
        String context = null;
        TimeRule timePoint = null;
        for (Token token : tokens) {
            if (token.hasTag(TokenType.PREP_REL)) {
                context = token.getValue(TokenType.PREP_REL);
            } else {
                // Only tokens that are tagged TIMEPOINT and are also time expressions count, and a
                // later one replaces an earlier one.
                timePoint = (token.hasTag(TokenType.TIMEPOINT) && token instanceof TimeExpression) ?
                        ((TimeExpression) token).value : timePoint;
            }
        }
        if (timePoint == null || context == null)
            throw new TimeParseException(String.format("Null value in timepoint [%s] or context [%s]",
                    timePoint, context));

        LinkedList<Token> result = new LinkedList<Token>();

        TimeRule res = null;
        // "before" yields a sequence from the no-op time to the time point. "after" keeps the time
        // point with a one-hour default period. Any other value leaves res null.
        if (context.equals("before"))
            res = new RuleSequence(new SingleTimeNoop(), timePoint);

        else if (context.equals("after"))
            res = new RuleWithDefault(timePoint, Period.hours(1));

        result.add(new TimeExpression(res, tokens));
        return result;
    }
}
