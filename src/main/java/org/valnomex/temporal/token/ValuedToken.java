/*
 * Token built from child tokens that carries a Joda Period value and gets the TIME_PERIOD tag on
 * construction.
 */
package org.valnomex.temporal.token;

import java.util.LinkedList;

import org.joda.time.Period;

public final class ValuedToken extends Token {

	public Period
			value;

	public ValuedToken( final Period value, final LinkedList<Token> children ) {
		super( children );
		this.value = value;
		this.addTag( TokenType.TIME_PERIOD );
	}
}
