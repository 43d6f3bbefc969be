package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Available Entertainment Parameter Container
 * <p>
 * Top-level object containing user, location, and input info
 * <p>
 */
@JsonAutoDetect
public class AvailableEntertainmentParams {
    /**
     * One lenient mapper is shared by all instances, and it is used only to render toString
     * output.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The entertaining bit
     */
    @JsonProperty
    public EntertainmentInput input;
    
    /**
     * The authentication token for the user's account
     */
    @JsonProperty
    public String oauthToken;
    
    /**
     * Container for request info
     */
    @JsonProperty
    public RequestInfo requestInfo;
    
    /**
     * The location of the user
     */
    @JsonProperty
    public GpsData selectedLocation;


    
    @Override
    public String toString() {
	// If serialization throws, the exception is swallowed and an empty string is returned, so
	// toString never throws and never returns null.
	String str = "";
	try {
	    str = mapper.writeValueAsString(this);
	} catch (Exception e) {}
	return str;
    }
}
