/*
 * Looks up each token's exact text in the shared gazetteer and, for every matching entry, tags the
 * token with that entry's type and records the entry's value under the same type.
 */
package org.valnomex.normalizer.time;

import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class GazetteerNormalizer extends AbstractNormalizer {

    private final GazetteerDictionary gazetteer;

    public GazetteerNormalizer() {
        gazetteer = GazetteerDictionary.getInstance();
    }

    @Override
    protected final void normalizeToken(final Token token) {
        Set<Pair<TokenType, String>> s = gazetteer.lookup(token.text);
        if (s != null) {
            for (Pair<TokenType, String> pair : s) {
                token.addTag(pair.getLeft());
                // The value is null when the entry's line had only two columns.
                token.values.put(pair.getLeft(), pair.getRight());
            }
        }
    }
}
