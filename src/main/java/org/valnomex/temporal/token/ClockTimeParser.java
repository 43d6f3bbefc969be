package org.valnomex.temporal.token;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.d.a.aa;
import org.d.a.g;

public final class ClockTimeParser implements TokenParser {
	/**
	 * Colon optional, so "9:30", "930" and "1230" all match; minutes must have two digits.
	 */
	public final static Pattern PATTERN = Pattern.compile( "(1[0-2]|0?[1-9]):?([0-5][0-9])" );

	@Override
	public final Object parse( final String text ) {
		final Matcher matcher = PATTERN.matcher( text );

		aa result = null;

		if ( matcher.matches() ) {
			final int hour = Integer.parseInt( matcher.group( 1 ) );
			final int minute = Integer.parseInt( matcher.group( 2 ) );
			// Minute is set at construction, hour afterwards through the g.j() field.
			result = new aa( 0, minute ).a( g.j(), hour );
		}

		return result;
	}

	@Override
	public final Pattern getPattern() {
		return PATTERN;
	}
}
