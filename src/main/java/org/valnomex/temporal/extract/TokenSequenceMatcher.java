/*
 * Scans a token list left to right, appending each token to a result and checking after each step
 * whether the result's tail carries the configured tag types in order. A matching tail is cut off
 * and given to combine, and combine's tokens are appended. The tail is checked again before the
 * next input token is taken, so combined tokens can join a further match.
 */
package org.valnomex.temporal.extract;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.valnomex.time.TimeParseException;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public abstract class TokenSequenceMatcher implements Rule {

	private final LinkedList<TokenType>
			types;

	public TokenSequenceMatcher( final List<TokenType> types ) {
		// A LinkedList argument is kept and shared with the caller; other lists are copied.
		if ( types instanceof LinkedList<?> ) {
			this.types = (LinkedList<TokenType>) types;
		}
		else {
			this.types = new LinkedList<TokenType>( types );
		}
	}

	protected abstract LinkedList<Token> combine( final LinkedList<Token> token ) throws TimeParseException;

	private boolean matchesSuffix( final LinkedList<Token> tokens ) throws TimeParseException {
		final Iterator<Token> tokenIt = tokens.descendingIterator();
		final Iterator<TokenType> typeIt = this.types.descendingIterator();

		boolean isMatch = true;

		while ( tokenIt.hasNext() && typeIt.hasNext() ) {
			if ( !tokenIt.next().hasTag( typeIt.next() ) ) {
				isMatch = false;
				break;
			}
		}

		if ( isMatch && !typeIt.hasNext() ) {
			// Success!
			final Iterator<Token> tokenRmvIt = tokens.descendingIterator();
			final Iterator<TokenType> typeRmvIt = this.types.descendingIterator();
			final LinkedList<Token> matchedTokens = new LinkedList<Token>();

			// Removes one token per type from the end, and addFirst restores their order: types
			// [NUMERIC_CLOCK_HOUR_OF_HALFDAY, HALFDAY] on [x, 5, pm] pass [5, pm] to combine and
			// leave [x].
			while ( tokenRmvIt.hasNext() && typeRmvIt.hasNext() ) {
				final Token token = tokenRmvIt.next();
				typeRmvIt.next();
				tokenRmvIt.remove();
				matchedTokens.addFirst( token );
			}

			tokens.addAll( this.combine( matchedTokens ) );
			return true;
		}

		return false;
	}

	@Override
	public final List<Token> apply( final List<Token> source ) throws TimeParseException {
		final LinkedList<Token> result = new LinkedList<Token>();
		final Iterator<Token> tokenIt = source.iterator();

		boolean wasChanged = true;
		while ( wasChanged ) {
			if ( !this.matchesSuffix( result ) ) {
				wasChanged = tokenIt.hasNext();
				if ( wasChanged ) {
					result.add( tokenIt.next() );
				}
			}
		}

		return result;
	}
}
