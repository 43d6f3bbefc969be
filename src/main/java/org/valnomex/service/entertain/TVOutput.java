/*
 * Holds one TV lookup result as ten optional public fields, which Jackson writes in the order
 * given by @JsonPropertyOrder, with a getter for each field. Callers set the fields directly and
 * any of them may stay null through copying, comparison and serialization. equals checks the
 * argument's type and then hands off to equalsFields, which walks the fields in declaration order
 * and returns false at the first mismatch. hashCode covers the same ten fields in that order, and
 * toString renders the object through one static mapper.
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
@JsonPropertyOrder( { "possibleProviders", "tvChannel", "episodes", "tvShowInfo", "actor", "genre", "channels", "showOverviews", "dateRange", "source" })
public class TVOutput 
{
    // One mapper is shared by every TVOutput instance and is used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Compared through TVProviderDisambiguation.equalsFields, so its provider list, input and
    // postal code decide equality for this field.
    public TVProviderDisambiguation possibleProviders;
    public List<TVChannelListing> tvChannel;
    public List<EpisodeListing> episodes;
    // Compared with Map.equals, so entry order does not matter, but both maps need the same keys
    // mapped to equal values.
    public Map<String, ShowOverview> tvShowInfo;
    public String actor;
    public String genre;
    public List<ChannelContainer> channels;
    public List<ShowOverview> showOverviews;
    public DateRange dateRange;
    public DataProvider source;

    // Returns a shallow copy built by the private copy constructor: the copy points at the same
    // lists, map and nested objects, so adding to the copy's episodes also changes the original's
    // list.
    @Override
    public Object clone() 
    {
        return new TVOutput(this);
    }

    public TVOutput() {}

    // Copies references one field at a time, so a field added to the class must also be added here
    // or clone leaves it null in the copy.
    private TVOutput(TVOutput that) 
    {
        this.possibleProviders = that.possibleProviders;
        this.tvChannel = that.tvChannel;
        this.episodes = that.episodes;
        this.tvShowInfo = that.tvShowInfo;
        this.actor = that.actor;
        this.genre = that.genre;
        this.channels = that.channels;
        this.showOverviews = that.showOverviews;
        this.dateRange = that.dateRange;
        this.source = that.source;
    }

    public TVProviderDisambiguation getPossibleProviders() 
    {
        return possibleProviders;
    }

    public List<TVChannelListing> getTvChannel() 
    {
        return tvChannel;
    }

    public List<EpisodeListing> getEpisodes() 
    {
        return episodes;
    }

    public Map<String, ShowOverview> getTvShowInfo() 
    {
        return tvShowInfo;
    }

    public String getActor() 
    {
        return actor;
    }

    public String getGenre() 
    {
        return genre;
    }

    public List<ChannelContainer> getChannels() 
    {
        return channels;
    }

    public List<ShowOverview> getShowOverviews() 
    {
        return showOverviews;
    }

    public DateRange getDateRange() 
    {
        return dateRange;
    }

    public DataProvider getSource() 
    {
        return source;
    }

    // A subclass instance passes the instanceof test and is compared on these ten fields alone.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVOutput)) {
            return false;
        }
        return equalsFields((TVOutput) obj);
    }

    // Declared final so subclasses cannot change the field rules; it returns false for a null
    // argument, so code already holding a TVOutput can call it directly.
    public final boolean equalsFields(final TVOutput that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }

        // Every field block follows one pattern: it is skipped when both sides are null, returns
        // false when exactly one side is null, and otherwise delegates. For example, this.genre =
        // "drama" with that.genre = null enters the genre block and fails the first inner test, so
        // no method is ever called on null.
        if (this.possibleProviders != null || that.possibleProviders != null) {
            if (this.possibleProviders != null && that.possibleProviders == null) {
                return false;
            }
            if (that.possibleProviders != null && this.possibleProviders == null) {
                return false;
            }
            if (!this.possibleProviders.equalsFields( that.possibleProviders )) {
                return false;
            }
        }
        // List.equals compares sizes and then the elements pairwise in order, so the same listings
        // in a different order are unequal.
        if (this.tvChannel != null || that.tvChannel != null) {
            if (this.tvChannel != null && that.tvChannel == null) {
                return false;
            }
            if (that.tvChannel != null && this.tvChannel == null) {
                return false;
            }
            if (!this.tvChannel.equals(that.tvChannel)) {
                return false;
            }
        }
        if (this.episodes != null || that.episodes != null) {
            if (this.episodes != null && that.episodes == null) {
                return false;
            }
            if (that.episodes != null && this.episodes == null) {
                return false;
            }
            if (!this.episodes.equals(that.episodes)) {
                return false;
            }
        }
        if (this.tvShowInfo != null || that.tvShowInfo != null) {
            if (this.tvShowInfo != null && that.tvShowInfo == null) {
                return false;
            }
            if (that.tvShowInfo != null && this.tvShowInfo == null) {
                return false;
            }
            if (!this.tvShowInfo.equals(that.tvShowInfo)) {
                return false;
            }
        }
        if (this.actor != null || that.actor != null) {
            if (this.actor != null && that.actor == null) {
                return false;
            }
            if (that.actor != null && this.actor == null) {
                return false;
            }
            if (!this.actor.equals(that.actor)) {
                return false;
            }
        }
        if (this.genre != null || that.genre != null) {
            if (this.genre != null && that.genre == null) {
                return false;
            }
            if (that.genre != null && this.genre == null) {
                return false;
            }
            if (!this.genre.equals(that.genre)) {
                return false;
            }
        }
        if (this.channels != null || that.channels != null) {
            if (this.channels != null && that.channels == null) {
                return false;
            }
            if (that.channels != null && this.channels == null) {
                return false;
            }
            if (!this.channels.equals(that.channels)) {
                return false;
            }
        }
        if (this.showOverviews != null || that.showOverviews != null) {
            if (this.showOverviews != null && that.showOverviews == null) {
                return false;
            }
            if (that.showOverviews != null && this.showOverviews == null) {
                return false;
            }
            if (!this.showOverviews.equals(that.showOverviews)) {
                return false;
            }
        }
        if (this.dateRange != null || that.dateRange != null) {
            if (this.dateRange != null && that.dateRange == null) {
                return false;
            }
            if (that.dateRange != null && this.dateRange == null) {
                return false;
            }
            // DateRange is compared with isEqualTo, not with
            // equals.
            if (!this.dateRange.isEqualTo( that.dateRange )) {
                return false;
            }
        }
        if (this.source != null || that.source != null) {
            if (this.source != null && that.source == null) {
                return false;
            }
            if (that.source != null && this.source == null) {
                return false;
            }
            if (!this.source.equals(that.source)) {
                return false;
            }
        }
        return true;
    }

    // Arrays.hashCode combines each field's hashCode, or 0 for a null field, in this fixed order;
    // because lists and maps hash their contents, the hash changes if a shared list is later
    // modified.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {possibleProviders, tvChannel, episodes, tvShowInfo, actor, genre, channels, showOverviews, dateRange, source});
    }

    @Override
    public String toString() {
        try {
            // Any Exception thrown while serializing is caught, and an empty string is returned in
            // its place.
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
