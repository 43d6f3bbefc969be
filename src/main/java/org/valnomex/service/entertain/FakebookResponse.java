/*
 * Response object that holds an EntertainmentTicket and a MovieTicket alongside the action field
 * inherited from PlatformResponse, which the property order places last in JSON. clone copies all
 * three references. equals compares the tickets through their equalsFields and hasSameFields
 * methods, while hashCode uses their ordinary hashCode.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect

@JsonPropertyOrder({
"entertainmentEvent", 
"movieEvent", 
"action"
})
public class FakebookResponse extends PlatformResponse { 

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public EntertainmentTicket entertainmentEvent;
	
	public MovieTicket movieEvent;

	@Override
	public Object clone() {
		return new FakebookResponse(this);
	}

	public FakebookResponse() {
	}
	
	// Copies the inherited action as well, so the clone reports the same action as the source.
	private FakebookResponse(FakebookResponse other) {
		this.entertainmentEvent = other.entertainmentEvent;
		this.movieEvent = other.movieEvent;
		this.action = other.action;
	}

	public EntertainmentTicket getEntertainmentEvent() {
		return entertainmentEvent;
	}
	
    public MovieTicket getMovieEvent() {
		return movieEvent;
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || !(o instanceof FakebookResponse))
			return false;
		FakebookResponse other = (FakebookResponse)o;
		// A null ticket matches only a null ticket. Non-null tickets are compared through the
		// ticket classes' own field-comparison methods, and action uses plain equals.
		return ((this == other) || (other != null && ((this.entertainmentEvent == null && other.entertainmentEvent == null) || (this.entertainmentEvent != null && other.entertainmentEvent != null && this.entertainmentEvent.equalsFields(other.entertainmentEvent))) && ((this.movieEvent == null && other.movieEvent == null) || (this.movieEvent != null && other.movieEvent != null && this.movieEvent.hasSameFields(other.movieEvent))) && ((this.action == null && other.action == null) || (this.action != null && other.action != null && this.action.equals(other.action)))));
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{this.entertainmentEvent, 
		this.movieEvent, 
		this.action});
	}
	
	@Override()
	public String toString() {
		String res = "";
		try {
			res = mapper.writeValueAsString(this);
		} catch (Exception ignore) {
		}
		return res;
	}
}
