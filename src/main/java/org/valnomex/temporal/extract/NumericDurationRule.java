/*
 * Builds a duration from a count and a unit, using its own fixed NUMERIC TIME_UNIT pattern, so
 * callers pass no pattern. combine parses the number and maps the unit word to one hour, minute or
 * second. It multiplies the two and returns the product as one ValuedToken in place of the matched
 * tokens.
 */
package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.Period;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.ValuedToken;
import org.valnomex.time.TimeParseException;

/**
 * Util rule for constructing a duration
 */

public final class NumericDurationRule extends TokenSequenceMatcher {
    private static final List<TokenType> tokenTypes = new LinkedList<>();
    static {
        tokenTypes.add(TokenType.NUMERIC);
        tokenTypes.add(TokenType.TIME_UNIT);
    }

    public NumericDurationRule () {
        super(tokenTypes);
    }

    @Override
    /**
     * Construct a value token based on input tokens: the numeric token gives
     * the count and the time unit token gives the unit of the duration.
     * Input combine rule instance List<TimeToken>
     * Return combine token
     */
    protected final LinkedList<Token> combine (LinkedList<Token> content)
            throws TimeParseException {
    
        Number num = null;
        Period unit = null;
        for (Token tok : content) {
            if (tok.hasTag(TokenType.NUMERIC)) {
                num = (Number) TokenType.NUMERIC.parse(tok.text);
            } else if (tok.hasTag(TokenType.TIME_UNIT)) {
                String type = tok.getValue(TokenType.TIME_UNIT);
                // A unit token with no TIME_UNIT value, or with any word other than hour, minute
                // or second, stops the parse with TimeParseException.
                if (type == null) {
                    throw new TimeParseException("Token context is null: " + tok.text);
                }
                if (type.equals("hour")) {
                    unit = Period.hours(1);
                } else if (type.equals("minute")) {
                    unit = Period.minutes(1);
                } else if (type.equals("second")) {
                    unit = Period.seconds(1);
                } else {
                    throw new TimeParseException(String.format(
                            "Token context [%s] is not accepted: %s", type, tok.text));
                }
            }
        }
    
        // Both parts are required; if several tokens carry the same tag, the last one wins.
        if (num == null || unit == null) {
            throw new TimeParseException(String.format(
                    "Null value in number [%s] or unit [%s]", num, unit));
        }
        LinkedList<Token> result = new LinkedList<>();
    
        // intValue truncates: 3 with "minute" gives PT3M, and a decimal such as 1.9 with "hour"
        // gives PT1H.
        Period val = unit.multipliedBy(num.intValue());
        result.add(new ValuedToken(val, content));
        return result;
    }
}
