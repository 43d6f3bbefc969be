package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalTime;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.SinglePointAt;

/**
 * Rules:NUMERIC'colon(:)'NUMERIC+AP*
 */
final class HourMinuteAmPmRule extends TokenSequenceMatcher {
    HourMinuteAmPmRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a TimeExpression token.
     * Input combine rule instance
     * Output combine token list
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content) {

        // Stays null if no hour-of-day token is present, and time.getHourOfDay() below then throws.
        LocalTime time = null;
        for (Token tok : content) {
            if (tok.hasTag(TokenType.NUMERIC_HOUR_OF_DAY__MINUTE_OF_HOUR)) {
                time = (LocalTime) TokenType.NUMERIC_HOUR_OF_DAY__MINUTE_OF_HOUR.parse(tok.text);
            }
        }
        LinkedList<Token> result = new LinkedList<>();
        SinglePointAt point = new SinglePointAt(time);
        // Hours above 12 can only be afternoon or evening, so the point is flipped; hours 0 to 12
        // stay unflipped.
        if (time.getHourOfDay() > 12) {
            point.flip();
        }
        result.add(new TimeExpression(point, content));
        return result;
    }
}
