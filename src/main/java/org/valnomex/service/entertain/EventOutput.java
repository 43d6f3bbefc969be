/*
 * Holds two lists of EntertainmentTicket and a PopularityScope named area, serialized in that
 * order. equals handles identity and type, then delegates the field comparison to compareFields,
 * which callers can also use directly with a typed argument. hashCode hashes the same three
 * fields.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect

@JsonPropertyOrder({
"localEntertainment", 
"expandedEntertainment", 
"area"
})
public class EventOutput { 

	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public List<EntertainmentTicket> localEntertainment;
	
	public List<EntertainmentTicket> expandedEntertainment;
	
	public PopularityScope area;

	@Override
	public Object clone() {
		return new EventOutput(this);
	}

	public EventOutput() {
	}
	
	// Shallow copy: both lists are shared with the source instance.
	private EventOutput(EventOutput other) {
		this.localEntertainment = other.localEntertainment;
		this.expandedEntertainment = other.expandedEntertainment;
		this.area = other.area;
	}

	public List<EntertainmentTicket> getLocalEntertainment() {
		return localEntertainment;
	}
	
    public List<EntertainmentTicket> getExpandedEntertainment() {
		return expandedEntertainment;
	}
	
    public PopularityScope getArea() {
		return area;
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || !(o instanceof EventOutput))
			return false;
		return compareFields((EventOutput)o);
	}
	
	// Final, so subclasses cannot change the comparison that equals relies on. A null argument
	// returns false and the same reference returns true.
	public final boolean compareFields(EventOutput o) {
		EventOutput other = o;
		return ((this == other) || (other != null && ((this.localEntertainment == null && other.localEntertainment == null) || (this.localEntertainment != null && other.localEntertainment != null && this.localEntertainment.equals(other.localEntertainment))) && ((this.expandedEntertainment == null && other.expandedEntertainment == null) || (this.expandedEntertainment != null && other.expandedEntertainment != null && this.expandedEntertainment.equals(other.expandedEntertainment))) && ((this.area == null && other.area == null) || (this.area != null && other.area != null && this.area.equals(other.area)))));
	}
	
	@Override
	public int hashCode() {
		// Lists hash by their elements in order, so two outputs holding the same tickets in a
		// different order usually hash differently and are unequal.
		return Arrays.hashCode(new Object[]{this.localEntertainment, 
		this.expandedEntertainment, 
		this.area});
	}
	
	@Override()
	public String toString() {
		// Empty when serialization throws.
		String res = "";
		try {
			res = mapper.writeValueAsString(this);
		} catch (Exception ignore) {
		}
		return res;
	}
}
