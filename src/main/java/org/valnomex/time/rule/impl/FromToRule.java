/*
 * Matches "time point, to-preposition, time point", optionally led by a from-preposition. It turns
 * the match into one interval whose start and end are the rules of the two time points.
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
import org.valnomex.temporal.token.regex.AffixPosition;
import org.valnomex.temporal.token.regex.Expression;
import org.valnomex.temporal.token.regex.OptionalExpression;

public class FromToRule extends TimeExtractor<RuleSequence> {

    private static final Logger logger = Logger.getLogger(FromToRule.class);
    private static final Expression pattern = Expression.sequence(
            new OptionalExpression(new Expression(TokenType.PREP_FROM), AffixPosition.POST),
            new Expression(TokenType.TIMEPOINT),
            new Expression(TokenType.PREP_TO),
            new Expression(TokenType.TIMEPOINT));

    @Override
    protected final String getRegex() {
        return pattern.toRegex();
    }

    @Override
    public final Token createToken(List<Token> tokens) {
        TimeRule start = null;
        TimeRule end = null;
        // Prepositions and tokens that are not time expressions are skipped. The first time
        // expression becomes start, and each later one overwrites end, so with exactly two the
        // second is the end. With fewer than two time expressions, start or end stays null and is
        // passed into the sequence as null.
        for (Token token : tokens) {
            if (token.hasTag(TokenType.PREP_FROM) || token.hasTag(TokenType.PREP_TO))
                continue;
            if (!(token instanceof TimeExpression))
                continue;
            if (start == null)
                start = ((TimeExpression) token).value;
            else
                end = ((TimeExpression) token).value;
        }
        RuleSequence interval = new RuleSequence(start, end);
        return new TimeExpression(interval, tokens);
    }
}
