package org.valnomex.temporal.token;

import java.util.LinkedList;

import org.d.a.af;

public final class ValuedToken extends Token {

	public af
			value;

	public ValuedToken( final af value, final LinkedList<Token> children ) {
		super( children );
		this.value = value;
		// The extra tag lets rules and extractors match this token as a time period regardless of
		// its children's tags.
		this.addTag( TokenType.TIME_PERIOD );
	}
}
