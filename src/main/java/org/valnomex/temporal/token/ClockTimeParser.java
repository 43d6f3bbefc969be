/*
 * Parses a 12-hour clock time with an optional colon into a LocalTime in the first half of the
 * day, or null unless the whole text matches.
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalTime;
import org.joda.time.DateTimeFieldType;

public final class ClockTimeParser implements TokenParser {
	public final static Pattern PATTERN = Pattern.compile( "(1[0-2]|0?[1-9]):?([0-5][0-9])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );

		LocalTime result = null;

		if ( matcher.matches() ) {
			// "9:30" and "930" give 09:30, while "1230" gives 00:30 because clock hour 12 maps to
			// hour 0 in the AM half.
			final int hour = Integer.parseInt( matcher.group( 1 ) );
			final int minute = Integer.parseInt( matcher.group( 2 ) );
			// Minute is set at construction, hour afterwards through the DateTimeFieldType.clockhourOfHalfday() field.
			result = new LocalTime( 0, minute ).withField( DateTimeFieldType.clockhourOfHalfday(), hour );
		}

		return result;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
