/*
 * Parses a 24-hour time with an optional colon into a LocalTime, or null unless the whole text
 * matches.
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalTime;

/**
 * Handle a 4-digit or a 3-digit numeric time of day. E.g. 2359, 1200, 930.
 */
public final class TimeOfDayParser implements TokenParser {

	/**
	 * Backtracking splits three digits into one hour digit and two minute digits, so "159" gives
	 * 01:59, and "2359" reaches the 2[0-3] branch and gives 23:59.
	 */
	public final static Pattern PATTERN = Pattern.compile( "([0-1]?[0-9]|2[0-3]):?([0-5][0-9])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );

		LocalTime result = null;

		if ( matcher.matches() ) {
			final int hour = Integer.parseInt( matcher.group( 1 ) );
			final int minute = Integer.parseInt( matcher.group( 2 ) );
			result = new LocalTime( hour, minute );
		}

		return result;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
