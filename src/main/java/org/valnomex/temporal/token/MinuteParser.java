/*
 * Parses a minute from 0 to 59, with or without a leading zero, into an Integer rather than a
 * LocalTime; null when the whole text does not match, as for "60".
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MinuteParser implements TokenParser {
	public final static Pattern PATTERN = Pattern.compile( "([0-5]?[0-9])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );
		return matcher.matches() ? Integer.valueOf( Integer.parseInt( matcher.group( 1 ) ) ) : null;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
