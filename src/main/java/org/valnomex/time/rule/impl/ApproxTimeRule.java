package org.valnomex.time.rule.impl;

import java.util.List;

import org.a.b.d;
import org.d.a.af;
import org.valnomex.temporal.extract.TimeExtractor;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.RuleWithFields;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.regex.Expression;

public class ApproxTimeRule extends TimeExtractor<RuleSequence> {

    private static final d logger = d.a(ApproxTimeRule.class);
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
        af startOffset = null;
        af endOffset = null;
        for (Token token : tokens) {
            if (token.hasTag(TokenType.MODIFIER_APPROX)) {
                String context = token.getValue(TokenType.MODIFIER_APPROX);
                if (context == null) {
                    logger.d("context is null for " + token);
                    return null;
                }
                // Only "around" widens the time point, by 30 on both sides; any other approx value
                // keeps both offsets null.
                if (context.equals("around")) {
                    startOffset = af.a(30);
                    endOffset = af.a(30);
                }
            } else {
                // The last time expression in the match wins; a time point token that is not a
                // TimeExpression keeps the earlier value.
                timePoint = token instanceof TimeExpression ? ((TimeExpression) token).value : timePoint;
            }
        }
        // Returning null signals that no token could be built from this match.
        if (timePoint == null) {
            logger.d("time point is null for " + tokens);
            return null;
        }
        return new TimeExpression(new RuleWithFields(timePoint, startOffset, endOffset), tokens);
    }
}
