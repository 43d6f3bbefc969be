/*
 * Pairs a parse step with the Pattern each numeric TokenType stores at construction.
 */
package org.valnomex.temporal.token;

import java.util.regex.Pattern;

public interface TokenParser<T> {
	T parse( String text );

	Pattern getPattern();
}
