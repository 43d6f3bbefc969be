/*
 * Carries a list of results and a list of attribution strings on top of the platform response, and
 * also copies and compares the inherited action. equals checks identity and type, then calls
 * fieldsEqual, which compares results, attribution and action in turn and counts two nulls as a
 * match. hashCode mixes the same three values, and toString writes JSON through a shared mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GooglePlacesOutput extends PlatformResponse {
    @Override
    public Object clone() {
        return new GooglePlacesOutput(this);
    }

    public GooglePlacesOutput() {
    }

    private GooglePlacesOutput(GooglePlacesOutput otherObj) {
        // Both lists are shared with the source rather than copied, so changes to a list's
        // contents show through either object.
        this.results = otherObj.results;
        this.attribution = otherObj.attribution;
        this.action = otherObj.action;
    }

    public List<GoogleResult> getResults() {
        return results;
    }

    public List<String> getAttribution() {
        return attribution;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj == null) ||
                   (! (obj instanceof GooglePlacesOutput))) {
            return false;
        }

        return fieldsEqual((GooglePlacesOutput) obj);
    }

    /**
     * Compares every field with those of the given instance; null fields match only null.
     */
    public final boolean fieldsEqual(GooglePlacesOutput otherObj) {
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // results and attribution use List.equals, which needs equal size and equal elements in
        // the same order; an empty list and null do not match.
        if (this.results == null && otherObj.results == null) {
        } else if (this.results != null && otherObj.results == null) {
            return false;
        } else if (otherObj.results != null && this.results == null) {
            return false;
        } else if (!this.results.equals(otherObj.results)) {
            return false;
        }
        if (this.attribution == null && otherObj.attribution == null) {
        } else if (this.attribution != null && otherObj.attribution == null) {
            return false;
        } else if (otherObj.attribution != null && this.attribution == null) {
            return false;
        } else if (!this.attribution.equals(otherObj.attribution)) {
            return false;
        }
        // action is inherited from PlatformResponse, and it takes part in both equality and
        // hashing here.
        if (this.action == null && otherObj.action == null) {
        } else if (this.action != null && otherObj.action == null) {
            return false;
        } else if (otherObj.action != null && this.action == null) {
            return false;
        } else if (!this.action.equals(otherObj.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
        return Arrays.hashCode(new Object[] {
            this.results, this.attribution, this.action });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Exceptions are dropped, so the empty string is returned.
            output = mapper.writeValueAsString(this);
        }
        catch (Exception e) { }
        return output;
    }

    public List<GoogleResult> results;
    public List<String> attribution;

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
}
