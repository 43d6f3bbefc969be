/*
 * Builds a duration from a whole count of units plus a half or a quarter of one unit. combine
 * collects a NUMERIC count, a TIME_PERIOD_FRACTION word and an hour, minute or second TIME_UNIT
 * from the matched tokens. It multiplies the unit by the count, then adds the fraction of a single
 * unit. DurationRuleSet uses it with and without PREP_AND, which matches none of these tags and so
 * is passed over.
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

public final class NumberFractionDurationRule extends TokenSequenceMatcher {

    public NumberFractionDurationRule(List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    /**
     * Construct a value token based on input tokens: the number of units plus
     * half or a quarter of one unit.
     * Input combine rule instance List<TimeToken>
     * Return combine token
     */
    protected final LinkedList<Token> combine(LinkedList<Token> content)
            throws TimeParseException {

        Number num = null;
        Period unit = null;
        String fraction = null;
        // If a tag appears more than once the last one wins; a unit name other than hour, minute
        // or second fails at once.
        for (Token tok : content) {
			if (tok.hasTag(TokenType.NUMERIC)) {
				num = (Number) TokenType.NUMERIC.parse(tok.text);
			} else if (tok.hasTag(TokenType.TIME_PERIOD_FRACTION)) {
				fraction = tok.getValue(TokenType.TIME_PERIOD_FRACTION);
			} else if (tok.hasTag(TokenType.TIME_UNIT)) {
                String type = tok.getValue(TokenType.TIME_UNIT);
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

        if (num == null || unit == null || fraction == null) {
            throw new TimeParseException(String.format("Token num does not exsist"));
        }
        LinkedList<Token> result = new LinkedList<>();

		// intValue drops any decimal part, so 2.5 counts as 2. Example: 2, "half", "hour" gives
		// PT2H plus 1,800,000 ms as PT30M, which is PT2H30M. A fraction word other than half or
		// quarter adds nothing.
		Period result_dur = unit.multipliedBy(num.intValue());
		if (fraction.equals("half")) {
			result_dur = result_dur.plus(org.joda.time.Duration.millis(unit.toStandardDuration().getMillis() / 2L).toPeriod());
		} else if (fraction.equals("quarter")) {
			result_dur = result_dur.plus(org.joda.time.Duration.millis(unit.toStandardDuration().getMillis() / 4L).toPeriod());
		}
		result.add(new ValuedToken(result_dur, content));
        return result;
    }
}
