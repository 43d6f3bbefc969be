/*
 * Carries a general TV query in which every criterion but the provider is optional: show, channel,
 * actor, date range, genres, genre concepts, season and episode. The nine fields are serialized in
 * the annotated order. The private constructor behind clone copies each reference, and equals
 * walks every field, passing when both sides are null or both are equal. hashCode folds the same
 * nine fields into one int, and toString returns JSON or an empty string.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "provider",
    "showName",
    "channelName",
    "actorName",
    "dateRange",
    "genres",
    "genreConcepts",
    "season",
    "episode"
})
public class TVInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public TVProvider provider;

    /** Optional show name */
    public String showName;

    /** Optional channel name */
    public String channelName;

    /** Optional actor name */
    public String actorName;

    /** Optional time interval */
    public DateRange dateRange;

    /** Optional list of show's genres */
    public List<String> genres;

    // Held apart from the plain genre strings, and matched with List.equals in order.
    public List<EntityMappedPair> genreConcepts;

    /** Optional season number */
    public Long season;

    /** Optional episode number */
    public Long episode;

    @Override
    public Object clone() {
        return new TVInput(this);
    }

    public TVInput() {
    }

    // Builds a shallow copy: the two lists, the provider and the date range are shared, while the
    // Long values cannot be changed in place.
    private TVInput(final TVInput o) {
        this.provider = o.provider;
        this.showName = o.showName;
        this.channelName = o.channelName;
        this.actorName = o.actorName;
        this.dateRange = o.dateRange;
        this.genres = o.genres;
        this.genreConcepts = o.genreConcepts;
        this.season = o.season;
        this.episode = o.episode;
    }

    public TVProvider getProvider() {
        return provider;
    }

    public String getShowName() {
        return showName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getActorName() {
        return actorName;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public List<String> getGenres() {
        return genres;
    }

    public List<EntityMappedPair> getGenreConcepts() {
        return genreConcepts;
    }

    public Long getSeason() {
        return season;
    }

    public Long getEpisode() {
        return episode;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVInput)) {
            return false;
        }
        final TVInput t = (TVInput)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        // The provider uses fieldsEqual and dateRange uses isEqualTo, but the hash relies on
        // their hashCode methods.
        if (!((provider == null && t.provider == null) || (provider != null && t.provider != null && provider.fieldsEqual(t.provider)))) {
            return false;
        }
        if (!((showName == null && t.showName == null) || (showName != null && t.showName != null && showName.equals(t.showName)))) {
            return false;
        }
        if (!((channelName == null && t.channelName == null) || (channelName != null && t.channelName != null && channelName.equals(t.channelName)))) {
            return false;
        }
        if (!((actorName == null && t.actorName == null) || (actorName != null && t.actorName != null && actorName.equals(t.actorName)))) {
            return false;
        }
        if (!((dateRange == null && t.dateRange == null) || (dateRange != null && t.dateRange != null && dateRange.isEqualTo(t.dateRange)))) {
            return false;
        }
        // List.equals is order-sensitive, so genres listed in a different order make two inputs
        // unequal.
        if (!((genres == null && t.genres == null) || (genres != null && t.genres != null && genres.equals(t.genres)))) {
            return false;
        }
        if (!((genreConcepts == null && t.genreConcepts == null) || (genreConcepts != null && t.genreConcepts != null && genreConcepts.equals(t.genreConcepts)))) {
            return false;
        }
        // Long.equals compares numeric value, so two separately boxed 3L values match; a season
        // set to 3 never matches an unset season.
        if (!((season == null && t.season == null) || (season != null && t.season != null && season.equals(t.season)))) {
            return false;
        }
        if (!((episode == null && t.episode == null) || (episode != null && t.episode != null && episode.equals(t.episode)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            provider, showName, channelName, actorName, dateRange, genres, genreConcepts, season, episode
        };
        // The int arithmetic wraps on overflow without error. With all nine fields null the result
        // is 31^9 reduced to an int, which is -196513505.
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
