/*
 * Holds either source text or the child tokens it replaced, plus a set of type tags, string values
 * keyed by tag, and a position used during matching; extractors read and write these public fields
 * directly.
 */
package org.valnomex.temporal.token;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Token {

	/**
	 * Overwritten by TimeExtractor.apply with the token's offset in the tag string it renders.
	 */
	public int
			start;

	/**
	 * The tags on the token.
	 */
	public Set<TokenType>
			tags = new HashSet<TokenType>();

	public final Map<TokenType, String>
			values = new HashMap<TokenType, String>();

	public List<Token>
			children;


	public String
			text;

	public Token( final String text ) {
		this.text = text;
	}

	public Token( final List<Token> children ) {
		this.children = children;
	}

	/**
	 * Get the value associated with specified tag
	 */
	public final String getValue( final TokenType tag ) {
		return this.values.get( tag );
	}

	public final boolean hasTag( final TokenType type ) {
		return this.tags.contains( type );
	}

	public final boolean addTag( final TokenType type ) {
		return this.tags.add( type );
	}

	@Override
	public String toString() {
		return "(" + ( tags == null ? "[]" : tags.toString() ) + "," + ( text == null ? children.toString() : text )
				+ ")";
	}
}
