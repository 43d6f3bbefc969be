/*
 * Builds a single time point from a clock-hour token and an am/pm marker. The hour is parsed into
 * a LocalTime, the HALFDAY token sets Joda's halfdayOfDay field, and the time goes back as one
 * SinglePointAt TimeExpression.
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
 * Rules:NUMERIC+AP*
 */
final class HalfDayClockRule extends TokenSequenceMatcher {
	HalfDayClockRule (List<TokenType> toParse) {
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
            if (tok.hasTag(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY)) {
                time = (LocalTime) TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY.parse(tok.text);
            } else if (tok.hasTag(TokenType.HALFDAY)) {
                // Only the exact text "am" gives the morning half; any other marker text gives the
                // afternoon, so 7 with "pm" becomes 19:00. The hour token must come first, because
                // this step changes the time already parsed.
                if (tok.text.equals("am")) {
                    time = time.withField(org.joda.time.DateTimeFieldType.halfdayOfDay(), 0);
                } else {
                    time = time.withField(org.joda.time.DateTimeFieldType.halfdayOfDay(), 1);
                }
            }
        }
    
        LinkedList<Token> result = new LinkedList<>();
        result.add(new TimeExpression(new SinglePointAt(time), content));
        return result;
	}
}
