/*
 * Parses a 24-hour hour, 0 to 23 with an optional leading zero, into a LocalTime on the hour, or
 * null unless the whole text matches.
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalTime;

public final class HourOfDayParser implements TokenParser {
	/**
	 * "23" fails the first alternative under matches() and falls through to 2[0-3].
	 */
	public final static Pattern PATTERN = Pattern.compile( "([0-1]?[0-9]|2[0-3])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );

		LocalTime result = null;

		if ( matcher.matches() ) {
			final int hour = Integer.parseInt( matcher.group( 1 ) );
			result = new LocalTime( hour, 0 );
		}

		return result;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
