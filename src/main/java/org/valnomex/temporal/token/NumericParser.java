/*
 * Parses a whole number into a Long. Text with a fraction, such as "12.5", matches but yields
 * null, as does non-numeric text.
 */
package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NumericParser implements TokenParser {

	public final static Pattern PATTERN = Pattern.compile( "(\\d+)(\\.\\d+)?" );

	@Override
	public final Object parse( final String text ) {

		Long nval = null;

		final Matcher matcher = PATTERN.matcher( text );
		if ( matcher.matches() ) {
			final String decimal = matcher.group( 2 );
			if ( ( decimal == null ) || decimal.isEmpty() ) {
				// Digit strings too large for a long make parseLong throw NumberFormatException
				// rather than return null.
				nval = Long.parseLong( matcher.group( 1 ) );
			}
		}

		return nval;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
