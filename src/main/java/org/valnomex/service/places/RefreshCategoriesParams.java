/*
 * Carries a token and request metadata as two public fields that the mapper reads and writes
 * directly; toString renders both as JSON, or an empty string if serialization throws.
 */
package org.valnomex.service.places;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class RefreshCategoriesParams
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;

    @JsonProperty
    public RequestInfo requestInfo;

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
