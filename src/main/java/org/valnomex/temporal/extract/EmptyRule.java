package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

/**
 * Rule that returns nothing. Useful to delete articles in between rules.
 */

public final class EmptyRule extends TokenSequenceMatcher {
    public EmptyRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    protected final LinkedList<Token> combine (LinkedList<Token> content) {
        // Returning an empty list removes the matched tokens from the stream.
        return new LinkedList<>();
    }
}
