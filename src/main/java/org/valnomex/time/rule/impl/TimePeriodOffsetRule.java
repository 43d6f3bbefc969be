/*
 * Combines a time point, a duration directive and a time period into one time expression. That
 * expression holds the time point with the period as its default. keys sets the token types the
 * matcher searches for. combine throws TimeParseException when either the time point or the period
 * is missing.
 */
package org.valnomex.time.rule.impl;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.Period;
import org.valnomex.time.TimeParseException;
import org.valnomex.temporal.extract.TokenSequenceMatcher;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleWithDefault;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.ValuedToken;

public final class TimePeriodOffsetRule extends TokenSequenceMatcher {

    private static final List<TokenType> keys = new LinkedList<TokenType>();

    static {
        keys.add(TokenType.TIMEPOINT);
        keys.add(TokenType.DURATION_DIRECTIVE);
        keys.add(TokenType.TIME_PERIOD);
    }

    public TimePeriodOffsetRule() {
        super(keys);
    }

    @Override
    protected final LinkedList<Token> combine(LinkedList<Token> tokens) throws TimeParseException {

        Period offset = null;
        TimeRule timePoint = null;

        for (Token token : tokens) {

            // The last time expression and the last valued token each win. Tokens that are neither
            // keep the values found so far.
            if (token instanceof TimeExpression)
                timePoint = ((TimeExpression) token).value;
            else
                offset = token instanceof ValuedToken ? ((ValuedToken) token).value : offset;
        }
        if (timePoint == null || offset == null)
            throw new TimeParseException(String.format("Null value in Time Point [%s] or  Period [%s]",
                    timePoint, offset));

        LinkedList<Token> result = new LinkedList<Token>();
        result.add(new TimeExpression(new RuleWithDefault(timePoint, offset), tokens));
        return result;
    }
}
