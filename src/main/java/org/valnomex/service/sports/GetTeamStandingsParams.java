/*
 * Carries the token, request info and team-standings input of one call as public JSON fields, and
 * writes the whole object as JSON text through a mapper shared by all instances.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class GetTeamStandingsParams {
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @JsonProperty
    public String oauthToken;
    
    @JsonProperty
    public RequestInfo requestInfo;
    
    @JsonProperty
    public TeamStandingsInput teamStandingsInput;
    
    @Override
    public String toString() {
		String s = "";
		
        try {
			// Nested requestInfo and teamStandingsInput are written too, and catching Exception
			// means toString never throws.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
