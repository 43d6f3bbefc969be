/*
 * Carries the token, request info and team-info input of one call as public JSON fields, and
 * writes the whole object as JSON text through a mapper shared by all instances.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetTeamInfoParams {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;
    
    @JsonProperty
    public RequestInfo requestInfo;
    
    @JsonProperty
    public TeamInfoInput teamInfoInput;
    
    @Override
    public String toString() {
		String s = "";
		
        try {
			// Nested requestInfo and teamInfoInput are written too, and catching Exception means
			// toString never throws.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
