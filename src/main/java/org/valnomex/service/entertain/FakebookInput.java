/*
 * Carries an Action type and three identifier strings, read from JSON into public fields and
 * written back by toString in the listed order. clone copies all four fields, and equals and
 * hashCode agree on them. Unmodified instances can therefore serve as set members or map keys.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect

@JsonPropertyOrder({
"type", 
"movieId", 
"theatreId", 
"stubhubId"
})
public class FakebookInput { 

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	// Compared with equals, like the string fields.
	public Action type;
	
	public String movieId;
	
	public String theatreId;
	
	public String stubhubId;

	@Override
	public Object clone() {
		return new FakebookInput(this);
	}

	public FakebookInput() {
	}
	
	// The strings are immutable, while type refers to the same Action object as in the source.
	private FakebookInput(FakebookInput other) {
		this.type = other.type;
		this.movieId = other.movieId;
		this.theatreId = other.theatreId;
		this.stubhubId = other.stubhubId;
	}

	public Action getType() {
		return type;
	}
	
    public String getMovieId() {
		return movieId;
	}
	
    public String getTheatreId() {
		return theatreId;
	}
	
    public String getStubhubId() {
		return stubhubId;
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || !(o instanceof FakebookInput))
			return false;
		FakebookInput other = (FakebookInput)o;
		// Equal only if type and all three ids match, with null matching only null. For example,
		// the same type and movie id but a null theatre id on one side and a set one on the other
		// are unequal.
		return ((this == other) || (other != null && ((this.type == null && other.type == null) || (this.type != null && other.type != null && this.type.equals(other.type))) && ((this.movieId == null && other.movieId == null) || (this.movieId != null && other.movieId != null && this.movieId.equals(other.movieId))) && ((this.theatreId == null && other.theatreId == null) || (this.theatreId != null && other.theatreId != null && this.theatreId.equals(other.theatreId))) && ((this.stubhubId == null && other.stubhubId == null) || (this.stubhubId != null && other.stubhubId != null && this.stubhubId.equals(other.stubhubId)))));
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{this.type, 
		this.movieId, 
		this.theatreId, 
		this.stubhubId});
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
