/*
 * Wraps an expression in a group made optional with ?, spaced per the given AffixPosition.
 */
package org.valnomex.temporal.token.regex;

public final class OptionalExpression extends AffixedExpression {

	public OptionalExpression( final Expression inner, final AffixPosition position ) {
		super( inner, position, "?" );
	}
}
