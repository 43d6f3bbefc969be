/*
 * Bundles a Bing search input with a token string and request info for JSON transport. It adds
 * only JSON rendering, so equals and hashCode keep Object's identity behaviour.
 */
package org.valnomex.service.websearch;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class FullBingSearchParams
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public FullBingSearchInput input;

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public java.lang.String toString()
    {
        try
        {
            return mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // Returns an empty string if serialization fails.
            return "";
        }
    }
}
