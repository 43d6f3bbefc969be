/*
 * Chains rules: apply runs each stage over the token list in the collection's iteration order,
 * feeds each stage's output to the next, and returns the last output.
 */
package org.valnomex.temporal.extract;

import java.util.Collection;
import java.util.List;

import org.valnomex.time.TimeParseException;
import org.valnomex.temporal.token.Token;

public class CompositeExtractor implements Rule {

	private final Collection<TokenSequenceMatcher>
			stages;

	public CompositeExtractor( final Collection<TokenSequenceMatcher> stages ) {
		this.stages = stages;
	}

	@Override
	public final List<Token> apply( List<Token> source ) throws TimeParseException {
		for ( final TokenSequenceMatcher stage : this.stages ) {
			source = stage.apply( source );
		}

		return source;
	}
}
