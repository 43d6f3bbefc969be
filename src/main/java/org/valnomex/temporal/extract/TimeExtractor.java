/*
 * Runs a regex over a token list. It renders each token as its tags between # marks, with tokens
 * joined by single spaces, then swaps the tokens covered by each match for the one token
 * createToken builds from them. The constructor compiles getRegex once, so a subclass's regex must
 * not depend on its own instance fields. The input list is edited in place and returned.
 */
package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public abstract class TimeExtractor<T> implements Rule {

	private static final org.apache.log4j.Logger
			LOG = org.apache.log4j.Logger.getLogger( TimeExtractor.class );

	private final Pattern
			pattern;

	public abstract Token createToken( final List<Token> children );
	protected abstract String getRegex();

    public TimeExtractor() {
		this.pattern = Pattern.compile( this.getRegex() );
	}

	@SuppressWarnings( "synthetic-access" )
	@Override
	public final List<Token> apply( final List<Token> source ) {
		final StringBuilder tokseq = new StringBuilder();
		for ( final Token token : source ) {
			if ( tokseq.length() > 0 ) {
				tokseq.append( " " );
			}

			final Set<TokenType> tags = token.tags;
			// Offset of the token's first #: tokens tagged DAY_PERIOD and TIMEPOINT render as
			// "#DAY_PERIOD# #TIMEPOINT#" with starts 0 and 13.
			token.start = tokseq.length();
			tokseq.append( "#" );
			if ( ( tags != null ) && !tags.isEmpty() ) {
				for ( final TokenType tag : tags ) {
					tokseq.append( tag.getName() ).append( "#" );
				}
			}
		}

		final String tokenizedText = tokseq.toString();
		final Matcher matcher = this.pattern.matcher( tokenizedText );

		final ListIterator<Token> tokenIter = source.listIterator();
		while ( matcher.find() ) {
			final List<Token> children = new LinkedList<Token>();
			try {

				while ( tokenIter.hasNext() ) {
					final Token token = tokenIter.next();
					if ( ( token.start >= matcher.start() ) && ( token.start < matcher.end() ) ) {
						tokenIter.remove();
						children.add( token );
					}
					else if ( token.start >= matcher.end() ) {
						// Steps back so the cursor sits just before the first token past the
						// match; the add below then puts the new token where the matched ones
						// were, and the next match resumes from here.
						tokenIter.previous();
						break;
					}
				}

				final Token newToken = this.createToken( children );
				newToken.children = children;

				tokenIter.add( newToken );
			}
			catch ( final Exception e ) {
				// Puts the matched tokens back where they were, in their original order.
				for ( final Token child : children ) {
					tokenIter.add( child );
				}
				LOG.fatal( "Error extracting time", e );
			}
		}

		return source;
	}
}
