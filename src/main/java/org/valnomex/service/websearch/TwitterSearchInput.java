/*
 * Holds the keyword for a tweet search with value semantics. TwitterSearchParams carries it as its
 * input. clone, equals, hashCode and toString all depend only on keyword.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The input of a Tweet search.
 */
@JsonAutoDetect
@JsonPropertyOrder("keyword")
public class TwitterSearchInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Bound to the JSON property keyword through public field access; it stays null when the
     * property is absent from the input.
     */
    public String keyword;

    /**
     * Returns a fresh instance from the private copy constructor; the keyword reference is reused.
     */
    @Override
    public Object clone() {
        return new TwitterSearchInput(this);
    }

    public TwitterSearchInput() {}

    private TwitterSearchInput(TwitterSearchInput other) {
        super();
        this.keyword = other.keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Null keywords equal each other and nothing else; non-null keywords are compared with
     * String.equals, which is case-sensitive.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof TwitterSearchInput) {
            TwitterSearchInput other = (TwitterSearchInput) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.keyword == null) && (other.keyword == null)) {

            } else {
                if ((this.keyword != null) && (other.keyword == null)) {
                    return false;
                }
                if ((other.keyword != null) && (this.keyword == null)) {
                    return false;
                }
                if (!this.keyword.equals(other.keyword)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes only keyword, in step with equals; a null keyword gives 31.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.keyword
        });
    }

    /**
     * Produces JSON with the single keyword key, or an empty string if writing fails.
     */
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
