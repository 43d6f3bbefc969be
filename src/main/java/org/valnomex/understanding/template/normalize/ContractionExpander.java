/*
 * Expands at most one contraction or run-together phrase at the very start of a query, e.g.
 * "what's up" becomes "what is up". Keys sit in a HashMap, so the order in which they are tried is
 * unspecified, and matching is case-sensitive, so "i'm" stays as typed.
 */
package org.valnomex.understanding.template.normalize;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ContractionExpander implements Normalizer {

    private static final Map<String, String> CONTRACTIONS;

    static {
        Map<String, String> map = new HashMap<String, String>();
        map.put("I'm", "I am");
        map.put("I wanna", "I want to");
        map.put("I am gonna", "I am going to");
        map.put("goto", "go to");
        map.put("lookup", "look up");
        map.put("I'd", "I would");
        map.put("what's", "what is");
        map.put("who's", "who is");
        map.put("where's", "where is");
        map.put("you're", "you are");
        map.put("how's", "how is");
        map.put("let's", "let us");
        CONTRACTIONS = Collections.unmodifiableMap(map);
    }

    @Override
    public String normalize(String query) {
        for (String key : CONTRACTIONS.keySet()) {
            if (query.startsWith(key)) {
                // replaceFirst treats the key as a regex; the current keys hold no regex
                // metacharacters, so this replaces the leading match.
                query = query.replaceFirst(key, CONTRACTIONS.get(key));
                break;
            }
        }
        return query;
    }
}
