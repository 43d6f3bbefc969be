/*
 * Models one web search hit as a title, a link and a content snippet, with value semantics over
 * all three. clone copies the three fields, and equals compares them in the order title, link,
 * snippet and stops at the first mismatch. hashCode combines them in the same order, and toString
 * writes them as JSON in that order. Every method must list the same fields, or equal hits would
 * hash differently.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Data structure for web search results.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "title",
    "link",
    "snippet"
})
public class SearchResult {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Title of web search result.
     */
    public String title;
    /**
     * Link to web search result page.
     */
    public String link;
    /**
     * Snippet of the web search result's content.
     */
    public String snippet;

    // Delegates to the private copy constructor; the three String references are shared with the
    // source, not duplicated.
    @Override
    public Object clone() {
        return new SearchResult(this);
    }

    public SearchResult() {}

    private SearchResult(SearchResult other) {
        super();
        this.title = other.title;
        this.link = other.link;
        this.snippet = other.snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getSnippet() {
        return snippet;
    }

    // Each field passes the same null check: both null match, one null fails, and otherwise
    // String.equals decides. The first field that differs returns false without checking the rest.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof SearchResult) {
            SearchResult other = (SearchResult) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.title == null) && (other.title == null)) {

            } else {
                if ((this.title != null) && (other.title == null)) {
                    return false;
                }
                if ((other.title != null) && (this.title == null)) {
                    return false;
                }
                if (!this.title.equals(other.title)) {
                    return false;
                }
            }
            if ((this.link == null) && (other.link == null)) {

            } else {
                if ((this.link != null) && (other.link == null)) {
                    return false;
                }
                if ((other.link != null) && (this.link == null)) {
                    return false;
                }
                if (!this.link.equals(other.link)) {
                    return false;
                }
            }
            if ((this.snippet == null) && (other.snippet == null)) {

            } else {
                if ((this.snippet != null) && (other.snippet == null)) {
                    return false;
                }
                if ((other.snippet != null) && (this.snippet == null)) {
                    return false;
                }
                if (!this.snippet.equals(other.snippet)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Computes 31 * (31 * (31 + h(title)) + h(link)) + h(snippet), with null counting as 0, so a
    // result with all three fields null hashes to 29791.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.title,
            this.link,
            this.snippet
        });
    }

    // Produces JSON with title, link and snippet in that order; an error gives an empty string.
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
