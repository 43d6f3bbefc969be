/*
 * Turns a bare unit word into a duration of one such unit. The TIME_UNIT token's value picks one
 * hour, one minute or one second, returned as a single ValuedToken in place of the matched tokens.
 * DurationRuleSet builds it with the lone TIME_UNIT pattern and also exposes it as unitRule.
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
 * Rule that converts units into actual Period(duration) values
 */
final class UnitRule extends TokenSequenceMatcher {
	UnitRule (List<TokenType> toParse) {
		super(toParse);
	}

	@Override
	protected final LinkedList<Token> combine (LinkedList<Token> content) throws TimeParseException {
		Period unit = null;
		for (Token tok : content) {

			if (tok.hasTag(TokenType.TIME_UNIT)) {
				String type = tok.getValue(TokenType.TIME_UNIT);
				// A missing value, or a word other than hour, minute or second, fails the parse,
				// so "day" throws.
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

		if (unit == null) {
			throw new TimeParseException(String.format(
					"Null value in unit [%s]", unit));
		}
		LinkedList<Token> result = new LinkedList<>();

		result.add(new ValuedToken(unit, content));
		return result;
	}
}
