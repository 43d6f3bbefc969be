/*
 * Passes a token list through RuleRegistry.applyAll. If that throws TimeParseException, it prints
 * the stack trace and returns the input list unchanged.
 */
package org.valnomex.time;

import java.util.List;

import org.valnomex.core.Extractor;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.extract.RuleRegistry;

public class ParseFallback extends Extractor<TimeRule> {

    private static List<Token> processSafely(List<Token> parse) {
        try {
            return RuleRegistry.applyAll(parse);
        } catch (TimeParseException e) {
            e.printStackTrace();
            return parse;
        }
    }

    /**
     * Static, so TimeNormalizer can reach it through its fallback field.
     */
    public static List<Token> process(List<Token> parse) {
        return processSafely(parse);
    }
}
