/*
 * Matches two adjacent time points and combines them into one interval, with the first as the
 * start and the second as the end.
 */
package org.valnomex.time.rule.impl;

import java.util.List;

import org.apache.log4j.Logger;
import org.valnomex.temporal.extract.TimeExtractor;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.regex.Expression;

public class TimeIntervalRule extends TimeExtractor<RuleSequence> {

    private static final Logger logger = Logger.getLogger(TimeIntervalRule.class);
    private static final Expression pattern = Expression.sequence(
            new Expression(TokenType.TIMEPOINT),
            new Expression(TokenType.TIMEPOINT));

    @Override
    protected final String getRegex() {
        return pattern.toRegex();
    }

    @Override
    public final Token createToken(List<Token> tokens) {
        TimeRule start = null;
        TimeRule end = null;

        // Tokens that are not time expressions are skipped. The first time expression sets start,
        // and each later one overwrites end. With the two-token pattern, a match of 9am then 5pm
        // becomes the sequence 9am to 5pm. If a matched token is not a time expression, end can
        // stay null.
        for (Token token : tokens) {
            if (!(token instanceof TimeExpression)) {
                continue;
            }
            if (start == null)
                start = ((TimeExpression) token).value;
            else
                end = ((TimeExpression) token).value;
        }
        RuleSequence interval = new RuleSequence(start, end);
        return new TimeExpression(interval, tokens);
    }
}
