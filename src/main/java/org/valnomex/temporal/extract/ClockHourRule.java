/*
 * Turns a matched clock-hour token into a TimeExpression. NUMERIC_CLOCK_HOUR_OF_HALFDAY parses the
 * token text into a LocalTime, and the result, wrapped in RuleChoiceByTime, replaces the matched
 * tokens.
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
 * Rules:CLOCKNUM+AP?
 */
final class ClockHourRule extends TokenSequenceMatcher {
    ClockHourRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a TimeExpression token.
     * Input combine rule instance
     * Output combine token list
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content) {
        // Null if no token has the clock-hour tag, and a later tagged token overwrites an earlier
        // one; any other token in the match, such as a halfday marker, does not change the time
        // here.
        LocalTime time = null;
        for (Token tok : content) {
            if (tok.hasTag(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY)) {
                time = (LocalTime) TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY.parse(tok.text);
            }
        }
    
        LinkedList<Token> result = new LinkedList<>();
        result.add(new TimeExpression(new RuleChoiceByTime(time), content));
        return result;
    }
}
