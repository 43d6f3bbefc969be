/*
 * Bundles what a Twitter search needs for JSON binding: the search input, an OAuth token and
 * request info. No equals or hashCode is defined, so two instances are equal only when they are
 * the same object.
 */
package org.valnomex.service.websearch;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Parameters for a Twitter search.
 */
@JsonAutoDetect
public class TwitterSearchParams {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The input data structure for a Tweet search.
     */
    @JsonProperty
    public TwitterSearchInput input;
    /**
     * Twitter OAuth token.
     */
    @JsonProperty
    public String oauthToken;
    /**
     * Request info.
     */
    @JsonProperty
    public RequestInfo requestInfo;

    /**
     * Renders the three fields as JSON, or an empty string if that fails.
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
