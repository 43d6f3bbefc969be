/*
 * Reads an hour-of-day number as a time point. NUMERIC_HOUR_OF_DAY parses the token text into a
 * LocalTime, which is wrapped in SinglePointAt and returned as one TimeExpression.
 */
package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalTime;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.SinglePointAt;

/**
 * Rules:NUMERIC taken as time of day
 */
final class HourOfDayRule extends TokenSequenceMatcher {
    HourOfDayRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a TimeExpression token.
     * Input combine rule instance
     * Output combine token list
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content) {
        LocalTime time = null;
        for (Token tok : content) {
            if (tok.hasTag(TokenType.NUMERIC_HOUR_OF_DAY)) {
                time = (LocalTime) TokenType.NUMERIC_HOUR_OF_DAY.parse(tok.text);
            }
        }
        SinglePointAt point = new SinglePointAt(time);
        // Hours 13 through 23 call flip on the point, and 12 or less leave it as built: 15 is
        // flipped, 12 is not. A tagged token is required, since time is used here.
        if (time.getHourOfDay() > 12) {
            point.flip();
        }
        LinkedList<Token> result = new LinkedList<>();
        result.add(new TimeExpression(point, content));
        return result;
    }
}
