/*
 * Builds a single time point from an hour-minute clock token and an am/pm marker. The clock token
 * is parsed into a LocalTime, then the HALFDAY token sets Joda's halfdayOfDay field on it, and the
 * result is wrapped in SinglePointAt.
 */
package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalTime;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.SinglePointAt;

/** Rules:NUMERIC'colon(:)'NUMERIC+AP*/
final class HalfDayAmPmRule extends TokenSequenceMatcher {
	HalfDayAmPmRule (List<TokenType> toParse) {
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
            if (tok.hasTag(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR)) {
                time = (LocalTime) TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR.parse(tok.text);
            } else if (tok.hasTag(TokenType.HALFDAY)) {
                // Only the exact text "am" selects the morning half; any other HALFDAY text
                // selects the afternoon, so 3:15 with "pm" becomes 15:15. The clock token must
                // come before the marker, because this step changes the time already parsed.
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
