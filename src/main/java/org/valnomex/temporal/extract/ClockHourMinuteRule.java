/*
 * Turns a matched hour-and-minute clock token into a TimeExpression. The token's own TokenType
 * parses its text into a LocalTime, and that time is wrapped in a RuleChoiceByTime along with the
 * matched tokens.
 */
package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalTime;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleChoiceByTime;

/**
 * Rules:NUMERIC COLON NUMERIC
 */
final class ClockHourMinuteRule extends TokenSequenceMatcher {
    ClockHourMinuteRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a TimeExpression token.
     * Input combine rule instance
     * Output combine token list
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content) {
        // Stays null when no token carries the hour-minute tag; if several do, the last one parsed
        // wins.
        LocalTime time = null;
        for (Token tok : content) {
            if (tok.hasTag(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR)) {
                time = (LocalTime) TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR.parse(tok.text);
            }
        }
        LinkedList<Token> result = new LinkedList<>();
        result.add(new TimeExpression(new RuleChoiceByTime(time), content));
        return result;
    }
}
