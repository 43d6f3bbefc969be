package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Input parameters for the refresh categories call.
 * 
 */
@JsonAutoDetect
public class RefreshCategoriesParams {

 
    /**
     * OAuth token string.
     * 
     */
    @JsonProperty
    public String oauthToken;
    /**
     * Object containing the RequestInfo.
     * 
     */
    @JsonProperty
    public RequestInfo requestInfo;
    
    /**
     * Request parameters with no equals, hashCode or clone, so two instances are equal only when
     * they are the same object.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Returns a JSON string representation of this object
     * or an empty string in case of an exception.
     * 
     */
    @Override
    public String toString() {
        String jsonStr = "";
        try {
            // The output includes the OAuth token field, so the result of toString carries it
            // wherever it is written.
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
    
}
