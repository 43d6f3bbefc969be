/*
 * Holds two nullable similarity values, one for a call sign and one for a display name, with a
 * copy for clone, value equality, a matching hash and JSON text from a shared lenient mapper.
 */
package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Similarity of a call sign and of a display name
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "callSignSimilarity",
        "displayNameSimilarity"
})
public class SimilarityScore {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public Double callSignSimilarity;
    public Double displayNameSimilarity;

    // Both fields are immutable Double boxes, so the copy shares nothing that can change.
    @Override
    public Object clone() {
        return new SimilarityScore(this);
    }

    public SimilarityScore() {
    }

    private SimilarityScore(SimilarityScore from) {
        this.callSignSimilarity = from.callSignSimilarity;
        this.displayNameSimilarity = from.displayNameSimilarity;
    }

    public Double getCallSignSimilarity() {
        return callSignSimilarity;
    }

    public Double getDisplayNameSimilarity() {
        return displayNameSimilarity;
    }

    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
    // unlike the == operator on primitives.
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SimilarityScore)) {
            return false;
        }
        SimilarityScore cast = ((SimilarityScore) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        if (((this.callSignSimilarity == null) && (cast.callSignSimilarity == null)) || ((this.callSignSimilarity != null) && this.callSignSimilarity.equals(cast.callSignSimilarity))) {
        } else {
            return false;
        }
        if (((this.displayNameSimilarity == null) && (cast.displayNameSimilarity == null)) || ((this.displayNameSimilarity != null) && this.displayNameSimilarity.equals(cast.displayNameSimilarity))) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is (1 * 31 + 0) * 31 + 0 = 961, which is the same for
        // every all-null score.
        int base = 1;
        base = ((base * 31) + ((callSignSimilarity == null) ? 0 : callSignSimilarity.hashCode()));
        base = ((base * 31) + ((displayNameSimilarity == null) ? 0 : displayNameSimilarity.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // If serialization throws, the empty string set above is returned.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
