/*
 * Adds a half or a quarter of a period to that period. combine keeps the last valued TIME_PERIOD
 * it has seen, and each later TIME_PERIOD_FRACTION token raises it by that share of its length in
 * milliseconds. The result replaces the matched tokens as one ValuedToken.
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
 * Rule for combining FRACTION tokens and TIME_PERIOD tokens to change the scale of the periods
 */

public final class FractionScaleRule extends TokenSequenceMatcher {

    public FractionScaleRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    protected final LinkedList<Token> combine (LinkedList<Token> content)
            throws TimeParseException {
		Period previous = null;
        for (Token toke : content) {
			// Order matters: a fraction can only scale a period that came before it in the match.
			if (toke.hasTag(TokenType.TIME_PERIOD) && (toke instanceof ValuedToken)){
				previous = ((ValuedToken) toke).value;
			} else if (toke.hasTag(TokenType.TIME_PERIOD_FRACTION)) {
				String fraction = toke.getValue(TokenType.TIME_PERIOD_FRACTION);
				if (fraction.equals("half")) {
					// Example: PT2H is 7,200,000 ms, and half of that is 3,600,000 ms, or PT1H, so
					// the period becomes PT3H.
					previous = previous.plus(org.joda.time.Duration.millis(previous.toStandardDuration().getMillis() / 2L).toPeriod());
				} else if (fraction.equals("quarter")) {
					previous = previous.plus(org.joda.time.Duration.millis(previous.toStandardDuration().getMillis() / 4L).toPeriod());
				}
			}
        }

        if (previous == null) {
            throw new TimeParseException(String.format(
                    "Null value in unit [%s]", previous));
        }
        LinkedList<Token> result = new LinkedList<>();
		result.add(new ValuedToken(previous, content));
        return result;
    }

}
