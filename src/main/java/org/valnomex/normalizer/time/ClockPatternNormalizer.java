/*
 * Tags a token with every clock-related token type whose regular expression matches its whole
 * text, so one token can collect several of these tags.
 */
package org.valnomex.normalizer.time;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class ClockPatternNormalizer extends AbstractNormalizer {

    /**
     * Checked in insertion order for each token; order affects only the order in which tags are
     * added.
     */
    private static final List<TokenType> clockFormats = new ArrayList<TokenType>();

    static {
        clockFormats.add(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY);
        clockFormats.add(TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR);
        clockFormats.add(TokenType.NUMERIC_HOUR_OF_DAY);
        clockFormats.add(TokenType.NUMERIC_HOUR_OF_DAY__MINUTE_OF_HOUR);
        clockFormats.add(TokenType.NUMERIC_MINUTE_SECOND);
    }

    @Override
    protected final void normalizeToken(final Token token) {
        for (TokenType tokenType : clockFormats) {
            final Pattern pattern = tokenType.getPattern();
            // matches() needs the entire text to fit the pattern, so a pattern that fits only a
            // prefix adds no tag, and a type without a pattern is skipped.
            if (pattern != null && pattern.matcher(token.text).matches()) {
                token.addTag(tokenType);
            }
        }
    }
}
