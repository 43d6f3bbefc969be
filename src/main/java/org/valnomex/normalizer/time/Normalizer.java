package org.valnomex.normalizer.time;

import java.util.List;

import org.valnomex.temporal.token.Token;

/**
 * A Normalizer takes tokens and tags them with additional information. It
 * normalizes the tokens.
 * 
 */
public interface Normalizer {

    /**
     * Tags or normalizes a list of tokens.
     * 
     * @param tokens
     *            a list of tokens that will be normalized.
     * @return the tagged/normalized list of tokens.
     */
    List<Token> normalize(List<Token> tokens);

}
