/*
 * A plain Expression is the leaf of the builder that writes TimeExtractor's regex, and it matches
 * one token whose tags include the given type.
 */
package org.valnomex.temporal.token.regex;

import org.valnomex.temporal.token.TokenType;

public class Expression {

	private final TokenType
			tokenType;

	protected Expression() {
		this.tokenType = null;
	}

	protected boolean suppressLeadingSpace() {
		return false;
	}

	protected boolean suppressTrailingSpace() {
		return false;
	}

	public Expression( final TokenType tokenType ) {
		this.tokenType = tokenType;
	}


	public String toRegex() {
		// [^ ]* admits the token's other tags without crossing the space into the next token, so
		// HALFDAY matches "#HALFDAY#TIMEPOINT#".
		return "[^ ]*#" + this.tokenType.getName() + "#[^ ]*";
	}

	public static Expression sequence( final Expression... members ) {
		return new SequenceExpression( members );
	}

	public static Expression alternation( final Expression... members ) {
		return new AlternationExpression( members );
	}
}
