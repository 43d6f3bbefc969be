/*
 * Describes one channel's schedule: its id, name and number, a list of ChannelShowDate entries,
 * and two maps from string keys to episode and show details. Outside callers reach the
 * field-by-field comparison through equals, which checks the type first and then calls
 * equalsFields. TVChannelOutput calls equalsFields directly. clone shares every collection with
 * the original, and toString returns JSON in the annotated order, or an empty string on failure.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "channelId",
    "channelName",
    "channelNumber",
    "episodesForDates",
    "episodesFound",
    "showsFound"
})
public class TVChannelListing {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String channelId;
    public String channelName;
    public String channelNumber;
    // Compared with List.equals, so entry order matters.
    public List<ChannelShowDate> episodesForDates;
    // Compared with Map.equals, so key order does not matter, but every key and value must match.
    public Map<String, EpisodeInfo> episodesFound;
    public Map<String, ShowOverview> showsFound;

    @Override
    public Object clone() {
        return new TVChannelListing(this);
    }

    public TVChannelListing() {
    }

    private TVChannelListing(final TVChannelListing o) {
        this.channelId = o.channelId;
        this.channelName = o.channelName;
        this.channelNumber = o.channelNumber;
        // The copy holds the same list and maps, so a change through either object affects both.
        this.episodesForDates = o.episodesForDates;
        this.episodesFound = o.episodesFound;
        this.showsFound = o.showsFound;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public List<ChannelShowDate> getEpisodesForDates() {
        return episodesForDates;
    }

    public Map<String, EpisodeInfo> getEpisodesFound() {
        return episodesFound;
    }

    public Map<String, ShowOverview> getShowsFound() {
        return showsFound;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here before equalsFields
        // is reached.
        if (!(other instanceof TVChannelListing)) {
            return false;
        }
        return equalsFields((TVChannelListing)other);
    }

    /** Compares every field of this listing with those of another one. */
    public final boolean equalsFields(final TVChannelListing other) {
        // The method is public and final, so a subclass cannot change how fields are matched. A
        // null argument returns false, which lets it be called without first checking the type or
        // null.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!((channelId == null && other.channelId == null) || (channelId != null && other.channelId != null && channelId.equals(other.channelId)))) {
            return false;
        }
        if (!((channelName == null && other.channelName == null) || (channelName != null && other.channelName != null && channelName.equals(other.channelName)))) {
            return false;
        }
        if (!((channelNumber == null && other.channelNumber == null) || (channelNumber != null && other.channelNumber != null && channelNumber.equals(other.channelNumber)))) {
            return false;
        }
        if (!((episodesForDates == null && other.episodesForDates == null) || (episodesForDates != null && other.episodesForDates != null && episodesForDates.equals(other.episodesForDates)))) {
            return false;
        }
        if (!((episodesFound == null && other.episodesFound == null) || (episodesFound != null && other.episodesFound != null && episodesFound.equals(other.episodesFound)))) {
            return false;
        }
        if (!((showsFound == null && other.showsFound == null) || (showsFound != null && other.showsFound != null && showsFound.equals(other.showsFound)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            channelId, channelName, channelNumber, episodesForDates, episodesFound, showsFound
        };
        // All six fields null gives 31^6 = 887503681. Because HashMap and LinkedHashMap holding
        // the same entries are equal and hash alike, the map type does not change the result.
        hash = Arrays.hashCode(fieldHashes);
        return hash;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return s;
    }

}
