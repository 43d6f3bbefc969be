/*
 * Builds a ValuedToken worth a fraction of one hour. Starting from one hour, each "half" or
 * "quarter" TIME_PERIOD_FRACTION token divides the current value; any other fraction word leaves
 * it unchanged.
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
 * Rule that converts a fraction of an hour into an actual Period(duration) value
 */
final class FractionUnitRule extends TokenSequenceMatcher {
	FractionUnitRule(List<TokenType> toParse) {
		super(toParse);
	}

	@Override
	protected final LinkedList<Token> combine (LinkedList<Token> content) throws TimeParseException {
		Period unit = Period.hours(1);
		for (Token tok : content) {

			if (tok.hasTag(TokenType.TIME_PERIOD_FRACTION)) {
				String fraction = tok.getValue(TokenType.TIME_PERIOD_FRACTION);
				if (fraction.equals("half")) {
					// One hour is 3,600,000 ms, so "half" gives 1,800,000 ms, which toPeriod turns
					// into PT30M. "Quarter" gives PT15M, and two fraction tokens would compound.
					unit = org.joda.time.Duration.millis(unit.toStandardDuration().getMillis() / 2L).toPeriod();
				} else if (fraction.equals("quarter")) {
					unit = org.joda.time.Duration.millis(unit.toStandardDuration().getMillis() / 4L).toPeriod();
				}
			}
		}

		if (unit == null) {
			throw new TimeParseException(String.format(
					"Null value in unit [%s]", unit));
		}
		LinkedList<Token> result = new LinkedList<>();

		result.add(new ValuedToken(unit, content));
		return result;
	}
}
