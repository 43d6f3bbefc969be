package org.valnomex.normalizer.time;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.token.Token;

/**
 * The NormalizerPipeline implements a chain of Normalizer's which successively
 * tags tokens, adding new information.
 * 
 */
public class NormalizerPipeline {

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(
            NormalizerPipeline.class);
    /**
     * Order matters: numeric tagging runs first, then gazetteer lookups, then clock patterns, each
     * adding to the tags earlier stages set.
     */
    private static final List<Normalizer> normalizers = new ArrayList<Normalizer>();

    static {
        normalizers.add(new NumericNormalizer());
        normalizers.add(new GazetteerNormalizer());
        normalizers.add(new ClockPatternNormalizer());
    }

    /**
     * Normalizes a list of tokens.
     * 
     * @param tokens
     *            input tokens
     * @return a list of tagged tokens.
     */
    public static List<Token> normalize(List<Token> tokens) {
        for (Normalizer n : normalizers) {
            // Each stage receives the list returned by the previous one.
            tokens = n.normalize(tokens);
        }
        return tokens;
    }
}
