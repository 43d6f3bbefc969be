/*
 * Calls the subclass hook once per token in list order, mutating each token in place, and hands
 * back the same list object it received.
 */
package org.valnomex.normalizer.time;

import java.util.List;

import org.valnomex.temporal.token.Token;

public abstract class AbstractNormalizer implements Normalizer {

    /**
     * Normalize the tokens.
     */
    @Override
    public final List<Token> normalize(final List<Token> tokens) {
        for (Token t : tokens) {
            normalizeToken(t);
        }
        return tokens;
    }

    protected abstract void normalizeToken(Token token);
}
