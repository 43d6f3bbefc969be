/*
 * Holds the search terms for a Wikipedia lookup in one field and gives them value semantics;
 * clone, equals, hashCode and toString each read only searchQuery.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * input object for Wikipedia search.
 */
@JsonAutoDetect
@JsonPropertyOrder("searchQuery")
public class WikipediaSearchInput {

    /**
     * A static mapper shared across all instances and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Search terms.
     */
    public String searchQuery;

    /**
     * Returns a new instance from the private copy constructor with the same searchQuery
     * reference.
     */
    @Override
    public Object clone() {
        return new WikipediaSearchInput(this);
    }

    public WikipediaSearchInput() {}

    private WikipediaSearchInput(WikipediaSearchInput other) {
        super();
        this.searchQuery = other.searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Null matches only null; otherwise the comparison is String.equals, so "Paris" and "paris"
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof WikipediaSearchInput) {
            WikipediaSearchInput other = (WikipediaSearchInput) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.searchQuery == null) && (other.searchQuery == null)) {

            } else {
                if ((this.searchQuery != null) && (other.searchQuery == null)) {
                    return false;
                }
                if ((other.searchQuery != null) && (this.searchQuery == null)) {
                    return false;
                }
                if (!this.searchQuery.equals(other.searchQuery)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes searchQuery alone, in line with equals; a null query gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.searchQuery
        });
    }

    /**
     * Produces JSON with one searchQuery key; if the mapper throws, the exception is discarded and
     * an empty string is returned.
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
