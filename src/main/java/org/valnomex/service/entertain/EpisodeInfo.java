/*
 * Holds one episode's identifiers, description and original air date as a JSON data object.
 * Jackson fills or reads the public fields, the getters expose them, and toString writes them back
 * in the fixed property order below. clone, equals and hashCode all work over the same six fields,
 * so instances with equal field values compare equal and hash alike.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect

@JsonPropertyOrder({
"episodeId", 
"episodeName", 
"episodeNumber", 
"seasonNumber", 
"episodeDescription", 
"origAirDate"
})
public class EpisodeInfo { 

	// One mapper shared by every instance and obtained once when the class loads; toString is its
	// only user here.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public String episodeId;
	
	public String episodeName;
	
	public String episodeNumber;
	
	public String seasonNumber;
	
	public String episodeDescription;
	
	// A nullable wrapper, so an unset air date stays null rather than 0.
	public Long origAirDate;

	@Override
	public Object clone() {
		return new EpisodeInfo(this);
	}

	public EpisodeInfo() {
	}
	
	// Field-by-field copy used by clone; every field is a String or a Long, both immutable, so the
	// copy shares no mutable state with the source.
	private EpisodeInfo(EpisodeInfo other) {
		this.episodeId = other.episodeId;
		this.episodeName = other.episodeName;
		this.episodeNumber = other.episodeNumber;
		this.seasonNumber = other.seasonNumber;
		this.episodeDescription = other.episodeDescription;
		this.origAirDate = other.origAirDate;
	}

	public String getEpisodeId() {
		return episodeId;
	}
	
    public String getEpisodeName() {
		return episodeName;
	}
	
    public String getEpisodeNumber() {
		return episodeNumber;
	}
	
    public String getSeasonNumber() {
		return seasonNumber;
	}
	
    public String getEpisodeDescription() {
		return episodeDescription;
	}
	
    public Long getOrigAirDate() {
		return origAirDate;
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || !(o instanceof EpisodeInfo))
			return false;
		EpisodeInfo other = (EpisodeInfo)o;
		// A field matches when both sides are null, or both are non-null and equal. For example,
		// two episodes with null names and the same id, number, season, description and air date
		// are equal.
		return ((this == other) || (other != null && ((this.episodeId == null && other.episodeId == null) || (this.episodeId != null && other.episodeId != null && this.episodeId.equals(other.episodeId))) && ((this.episodeName == null && other.episodeName == null) || (this.episodeName != null && other.episodeName != null && this.episodeName.equals(other.episodeName))) && ((this.episodeNumber == null && other.episodeNumber == null) || (this.episodeNumber != null && other.episodeNumber != null && this.episodeNumber.equals(other.episodeNumber))) && ((this.seasonNumber == null && other.seasonNumber == null) || (this.seasonNumber != null && other.seasonNumber != null && this.seasonNumber.equals(other.seasonNumber))) && ((this.episodeDescription == null && other.episodeDescription == null) || (this.episodeDescription != null && other.episodeDescription != null && this.episodeDescription.equals(other.episodeDescription))) && ((this.origAirDate == null && other.origAirDate == null) || (this.origAirDate != null && other.origAirDate != null && this.origAirDate.equals(other.origAirDate)))));
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{this.episodeId, 
		this.episodeName, 
		this.episodeNumber, 
		this.seasonNumber, 
		this.episodeDescription, 
		this.origAirDate});
	}
	
	@Override()
	public String toString() {
		// Stays empty if serialization throws, so printing an instance never raises an exception.
		String res = "";
		try {
			res = mapper.writeValueAsString(this);
		} catch (Exception ignore) {
		}
		return res;
	}
}
