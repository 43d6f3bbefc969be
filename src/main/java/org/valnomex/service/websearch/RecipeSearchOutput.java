/*
 * Holds the outcome of a recipe search, treated as a value: a link to the result page plus the
 * action field from PlatformResponse. The copy constructor, equals, hashCode and toString each
 * cover resultsLink and action in that order. Keeping them in step is what lets equal outputs hash
 * and print alike.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * output object for recipe search.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "resultsLink",
    "action"
})
public class RecipeSearchOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Link to recipe result page.
     */
    public String resultsLink;

    // Built by the private copy constructor instead of Object.clone, so no
    // CloneNotSupportedException can occur; both references are copied as they are.
    @Override
    public Object clone() {
        return new RecipeSearchOutput(this);
    }

    public RecipeSearchOutput() {}

    private RecipeSearchOutput(RecipeSearchOutput other) {
        this.resultsLink = other.resultsLink;
        this.action = other.action;
    }

    public String getResultsLink() {
        return resultsLink;
    }

    // Nulls are handled before any equals call: two nulls match, one null fails, and only then is
    // the field's equals used. An argument that is not a RecipeSearchOutput gives false.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof RecipeSearchOutput) {
            RecipeSearchOutput other = (RecipeSearchOutput) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.resultsLink == null) && (other.resultsLink == null)) {

            } else {
                if ((this.resultsLink != null) && (other.resultsLink == null)) {
                    return false;
                }
                if ((other.resultsLink != null) && (this.resultsLink == null)) {
                    return false;
                }
                if (!this.resultsLink.equals(other.resultsLink)) {
                    return false;
                }
            }
            if ((this.action == null) && (other.action == null)) {

            } else {
                if ((this.action != null) && (other.action == null)) {
                    return false;
                }
                if ((other.action != null) && (this.action == null)) {
                    return false;
                }
                if (!this.action.equals(other.action)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // The array order follows equals; an output with both fields null hashes to 961.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.resultsLink,
            this.action
        });
    }

    // Writes resultsLink then action as JSON; if writing fails, the caught exception is ignored
    // and the empty string is returned.
    @Override
    public String toString() {
        String mystring = "";
        try {
            mystring = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return mystring;
    }

}
