/*
 * Matches an approximation modifier followed by a time point, and wraps the time point's rule
 * together with a start offset and an end offset. getRegex supplies the token pattern. createToken
 * turns the matched tokens into one time expression, or logs and returns null when the modifier
 * value or the time point is missing.
 */
package org.valnomex.time.rule.impl;

import java.util.List;

import org.apache.log4j.Logger;
import org.joda.time.Period;
import org.valnomex.temporal.extract.TimeExtractor;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.RuleWithFields;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.regex.Expression;

public class ApproxTimeRule extends TimeExtractor<RuleSequence> {

    private static final Logger logger = Logger.getLogger(ApproxTimeRule.class);
    private static final Expression pattern = Expression.sequence(
            new Expression(TokenType.MODIFIER_APPROX),
            new Expression(TokenType.TIMEPOINT));

    @Override
    protected final String getRegex() {
        return pattern.toRegex();
    }

    @Override
    public final Token createToken(List<Token> tokens) {
        TimeRule timePoint = null;
        Period startOffset = null;
        Period endOffset = null;
        for (Token token : tokens) {
            if (token.hasTag(TokenType.MODIFIER_APPROX)) {
                String context = token.getValue(TokenType.MODIFIER_APPROX);
                if (context == null) {
                    logger.error("context is null for " + token);
                    return null;
                }
                // Only "around" sets offsets, 30 minutes for both start and end. Any other
                // modifier value leaves both offsets null, and they are passed on that way.
                if (context.equals("around")) {
                    startOffset = Period.minutes(30);
                    endOffset = Period.minutes(30);
                }
            } else {
                // A token that is not a time expression keeps the time point found so far, so the
                // last time expression in the match wins.
                timePoint = token instanceof TimeExpression ? ((TimeExpression) token).value : timePoint;
            }
        }
        if (timePoint == null) {
            logger.error("time point is null for " + tokens);
            return null;
        }
        return new TimeExpression(new RuleWithFields(timePoint, startOffset, endOffset), tokens);
    }
}
