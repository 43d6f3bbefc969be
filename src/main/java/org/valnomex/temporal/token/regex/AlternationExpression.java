/*
 * Builds one regex group that matches whichever member's regex matches; with no members it returns
 * "#" instead of a group.
 */
package org.valnomex.temporal.token.regex;

public final class AlternationExpression extends Expression {

	private final Expression[]
			expressions;

	public AlternationExpression( final Expression... expressions ) {
		this.expressions = expressions;

	}

	@Override
	public final String toRegex() {
		final StringBuilder expr = new StringBuilder( "(" );
		if ( this.expressions.length == 0 ) {
			return "#";
		}
		else {
			for ( final Expression expression : this.expressions ) {
				// The builder already holds "(", so a length of 1 means no member has been added
				// yet and the first member gets no leading |.
				if ( expr.length() > 1 ) {
					expr.append( "|" );
				}
				expr.append( expression.toRegex() );
			}
			expr.append( ")" );
			return expr.toString();
		}
	}
}
