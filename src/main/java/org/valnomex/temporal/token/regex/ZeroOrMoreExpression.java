/*
 * Wraps an expression in a group repeated zero or more times and can only be built through create;
 * POST over x renders "(x )*".
 */
package org.valnomex.temporal.token.regex;

public final class ZeroOrMoreExpression extends AffixedExpression {

	private ZeroOrMoreExpression( final Expression inner, final AffixPosition position ) {
		super( inner, position, "*" );
	}

	public static Expression create( final Expression inner, final AffixPosition position ) {
		return new ZeroOrMoreExpression( inner, position );
	}
}
