/*
 * Parses a 12-hour clock hour, 1 to 12 with an optional leading zero, into a LocalTime in the
 * first half of the day; null unless the whole text matches.
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalTime;
import org.joda.time.DateTimeFieldType;

public final class ClockHourParser implements TokenParser {
	public final static Pattern PATTERN = Pattern.compile( "(1[0-2]|0?[1-9])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );

		LocalTime result = null;

		if ( matcher.matches() ) {
			// Setting clockhourOfHalfday on 00:00 stays in the AM half, so "5" gives 05:00 and
			// "12" gives 00:00.
			final int hour = Integer.parseInt( matcher.group( 1 ) );
			// Starts from 00:00 and sets the field from DateTimeFieldType.clockhourOfHalfday() to the parsed hour.
			result = new LocalTime( 0, 0 ).withField( DateTimeFieldType.clockhourOfHalfday(), hour );
		}

		return result;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
