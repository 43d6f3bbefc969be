package org.valnomex.temporal.token.regex;

/**
 * Joins members with single spaces, matching the separator TimeExtractor puts between tokens.
 */
public final class SequenceExpression extends Expression {

	private final Expression[]
			expressions;

	public SequenceExpression( final Expression[] expressions ) {
		this.expressions = expressions;
	}

	@Override
	public final String toRegex() {
		final StringBuilder expr = new StringBuilder();

		Expression prev = null;
		for ( final Expression expression : this.expressions ) {
			// Only put a space if there hasn't been one immediately before
			// that, e.g. as part of a preceding (...)* or an opening bracket
			// of a subexpression

			if ( ( prev != null ) && !prev.suppressTrailingSpace() ) {
				// Both sides must allow a space; either suppression drops it so a group's inner
				// space is never doubled.
				if ( !expression.suppressLeadingSpace() ) {
					expr.append( " " );
				}
			}

			expr.append( expression.toRegex() );

			prev = expression;
		}

		return expr.toString();
	}
}
