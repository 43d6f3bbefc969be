/*
 * Matches a day-period word and maps it to a pair of start and end times. Any run of early, late,
 * this, in, at or the tokens may come before it. The pattern accepts those leading words, but
 * createToken ignores them, and only the DAY_PERIOD token's value decides the result. A missing
 * value, an unknown value or no day period at all is logged and gives null instead of a token.
 */
package org.valnomex.time.rule.impl;

import java.util.List;

import org.apache.log4j.Logger;
import org.joda.time.LocalTime;
import org.valnomex.temporal.extract.TimeExtractor;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.SinglePointAt;
import org.valnomex.time.model.base.SingleTimeNoop;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.regex.AffixPosition;
import org.valnomex.temporal.token.regex.Expression;
import org.valnomex.temporal.token.regex.ZeroOrMoreExpression;

public class DayPeriodRule extends TimeExtractor<RuleSequence> {

    private static final Logger logger = Logger.getLogger(DayPeriodRule.class);
    /**
     * The alternation is wrapped so that zero or more of these words may come before the
     * DAY_PERIOD token.
     */
    private static final Expression pattern = Expression.sequence(
            ZeroOrMoreExpression.create(
                    Expression.alternation(
                            new Expression(TokenType.MODIFIER_EARLY),
                            new Expression(TokenType.MODIFIER_LATE),
                            new Expression(TokenType.MODIFIER_THIS),
                            new Expression(TokenType.PREP_IN),
                            new Expression(TokenType.PREP_AT),
                            new Expression(TokenType.ARTICLE_THE)),
                    AffixPosition.POST),
            new Expression(TokenType.DAY_PERIOD));

    @Override
    protected final String getRegex() {
        return pattern.toRegex();
    }

    @Override
    public final Token createToken(List<Token> tokens) {
        RuleSequence baseTimePoint = null;
        for (Token token : tokens) {
            if (token.hasTag(TokenType.DAY_PERIOD)) {
                String context = token.getValue(TokenType.DAY_PERIOD);
                if (context == null) {
                    logger.error("context is null for " + token);
                    return null;
                }
                // Each known value gives a fixed pair: for example, "afternoon" becomes 12:00 to
                // 18:00 and "lunch" becomes 11:30 to 13:00. "night" runs from 18:00 to 06:00, so
                // its end is earlier in the day than its start. "today" pairs the no-op rule with
                // 00:00.
                if (context.equals("morning"))
                    baseTimePoint = new RuleSequence(new SinglePointAt(new LocalTime(6, 0)), new SinglePointAt(new LocalTime(12, 0)));
                else if (context.equals("afternoon"))
                    baseTimePoint = new RuleSequence(new SinglePointAt(new LocalTime(12, 0)), new SinglePointAt(new LocalTime(18, 0)));
                else if (context.equals("evening"))
                    baseTimePoint = new RuleSequence(new SinglePointAt(new LocalTime(18, 0)), new SinglePointAt(new LocalTime(23, 59)));
                else if (context.equals("night"))
                    baseTimePoint = new RuleSequence(new SinglePointAt(new LocalTime(18, 0)), new SinglePointAt(new LocalTime(6, 0)));
                else if (context.equals("lunch"))
                    baseTimePoint = new RuleSequence(new SinglePointAt(new LocalTime(11, 30)), new SinglePointAt(new LocalTime(13, 0)));
                else if (context.equals("today"))
                    baseTimePoint = new RuleSequence(new SingleTimeNoop(), new SinglePointAt(new LocalTime(0, 0)));
                else {
                    // An unrecognised value aborts the whole match rather than just skipping the
                    // token.
                    logger.error("context is " + context);
                    return null;
                }
            }
        }
        // Reached when the list held no DAY_PERIOD token at all.
        if (baseTimePoint == null) {
            logger.error("baseTimePoint is null for " + tokens);
            return null;
        }
        return new TimeExpression(baseTimePoint, tokens);
    }
}
