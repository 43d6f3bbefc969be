/*
 * Describes one airing of an episode: the six episode fields plus airtime, channels, owning show,
 * images, duration, category and popularity. Jackson fills and reads the public fields, the
 * getters expose them, and toString writes JSON in the declared property order. clone, equals and
 * hashCode each cover all fourteen fields. Equal instances therefore hash alike, provided the
 * element types' own equals and hashCode agree.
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
"episodeId", 
"episodeName", 
"episodeNumber", 
"seasonNumber", 
"episodeDescription", 
"origAirDate", 
"airtime", 
"channels", 
"showId", 
"episodeImage", 
"seasonImage", 
"duration", 
"category", 
"popularity"
})
public class EpisodeListing { 

	// Shared by every instance and obtained once at class load.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public String episodeId;
	
	public String episodeName;
	
	public String episodeNumber;
	
	public String seasonNumber;
	
	public String episodeDescription;
	
	// Both time fields are nullable Longs compared by value, so a listing with a null airtime
	// never equals one whose airtime is set.
	public Long origAirDate;
	
	public Long airtime;
	
	// Compared with List.equals, so element order matters, and a null list never equals an empty
	// one.
	public List<ChannelInfo> channels;
	
	public String showId;
	
	public String episodeImage;
	
	public String seasonImage;
	
	// Boxed so a missing duration can be told apart from 0.
	public Integer duration;
	
	public ProgramCategory category;
	
	public Integer popularity;

	@Override
	public Object clone() {
		return new EpisodeListing(this);
	}

	public EpisodeListing() {
	}
	
	// Shallow copy: the channels list is the same object in both instances, so a change made to it
	// through either one is seen by the other.
	private EpisodeListing(EpisodeListing other) {
		this.episodeId = other.episodeId;
		this.episodeName = other.episodeName;
		this.episodeNumber = other.episodeNumber;
		this.seasonNumber = other.seasonNumber;
		this.episodeDescription = other.episodeDescription;
		this.origAirDate = other.origAirDate;
		this.airtime = other.airtime;
		this.channels = other.channels;
		this.showId = other.showId;
		this.episodeImage = other.episodeImage;
		this.seasonImage = other.seasonImage;
		this.duration = other.duration;
		this.category = other.category;
		this.popularity = other.popularity;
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
	
    public Long getAirtime() {
		return airtime;
	}
	
    // Returns the live list rather than a copy; modifying it changes this listing and any clones
    // made from it.
    public List<ChannelInfo> getChannels() {
		return channels;
	}
	
    public String getShowId() {
		return showId;
	}
	
    public String getEpisodeImage() {
		return episodeImage;
	}
	
    public String getSeasonImage() {
		return seasonImage;
	}
	
    public Integer getDuration() {
		return duration;
	}
	
    public ProgramCategory getCategory() {
		return category;
	}
	
    public Integer getPopularity() {
		return popularity;
	}
	
	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || !(o instanceof EpisodeListing))
			return false;
		EpisodeListing other = (EpisodeListing)o;
		// Fields are checked in declaration order, and the && chain stops at the first mismatch.
		// For each field, both null or both non-null and equal counts as a match.
		return ((this == other) || (other != null && ((this.episodeId == null && other.episodeId == null) || (this.episodeId != null && other.episodeId != null && this.episodeId.equals(other.episodeId))) && ((this.episodeName == null && other.episodeName == null) || (this.episodeName != null && other.episodeName != null && this.episodeName.equals(other.episodeName))) && ((this.episodeNumber == null && other.episodeNumber == null) || (this.episodeNumber != null && other.episodeNumber != null && this.episodeNumber.equals(other.episodeNumber))) && ((this.seasonNumber == null && other.seasonNumber == null) || (this.seasonNumber != null && other.seasonNumber != null && this.seasonNumber.equals(other.seasonNumber))) && ((this.episodeDescription == null && other.episodeDescription == null) || (this.episodeDescription != null && other.episodeDescription != null && this.episodeDescription.equals(other.episodeDescription))) && ((this.origAirDate == null && other.origAirDate == null) || (this.origAirDate != null && other.origAirDate != null && this.origAirDate.equals(other.origAirDate))) && ((this.airtime == null && other.airtime == null) || (this.airtime != null && other.airtime != null && this.airtime.equals(other.airtime))) && ((this.channels == null && other.channels == null) || (this.channels != null && other.channels != null && this.channels.equals(other.channels))) && ((this.showId == null && other.showId == null) || (this.showId != null && other.showId != null && this.showId.equals(other.showId))) && ((this.episodeImage == null && other.episodeImage == null) || (this.episodeImage != null && other.episodeImage != null && this.episodeImage.equals(other.episodeImage))) && ((this.seasonImage == null && other.seasonImage == null) || (this.seasonImage != null && other.seasonImage != null && this.seasonImage.equals(other.seasonImage))) && ((this.duration == null && other.duration == null) || (this.duration != null && other.duration != null && this.duration.equals(other.duration))) && ((this.category == null && other.category == null) || (this.category != null && other.category != null && this.category.equals(other.category))) && ((this.popularity == null && other.popularity == null) || (this.popularity != null && other.popularity != null && this.popularity.equals(other.popularity)))));
	}
	
	@Override
	public int hashCode() {
		// Arrays.hashCode folds all fourteen values, with null counting as 0. Changing any field,
		// including adding to channels, changes the hash, so an instance used as a map key must
		// not be mutated.
		return Arrays.hashCode(new Object[]{this.episodeId, 
		this.episodeName, 
		this.episodeNumber, 
		this.seasonNumber, 
		this.episodeDescription, 
		this.origAirDate, 
		this.airtime, 
		this.channels, 
		this.showId, 
		this.episodeImage, 
		this.seasonImage, 
		this.duration, 
		this.category, 
		this.popularity});
	}
	
	@Override()
	public String toString() {
		// Falls back to the empty string when serialization throws.
		String res = "";
		try {
			res = mapper.writeValueAsString(this);
		} catch (Exception ignore) {
		}
		return res;
	}
}
