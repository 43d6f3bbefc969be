/*
 * Adds the NUMERIC tag to each token whose whole text matches that type's pattern, which is
 * fetched once when the class loads.
 */
package org.valnomex.normalizer.time;

import java.util.regex.Pattern;

import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class NumericNormalizer extends AbstractNormalizer {

    private static final Pattern numericPattern = TokenType.NUMERIC.getPattern();

    @Override
    protected final void normalizeToken(final Token token) {
        if (numericPattern.matcher(token.text).matches()) {
            token.addTag(TokenType.NUMERIC);
        }
    }
}
