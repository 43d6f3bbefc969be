/*
 * Holds the descriptive data for one TV show in public fields with matching getters, and renders
 * it as JSON in toString through a shared lenient Jackson mapper, with keys written in the order
 * the property-order annotation sets. The copy constructor behind clone, equals and hashCode all
 * work over the same thirteen fields. Equals and hashCode therefore stay in step: overviews that
 * compare equal hash alike, as long as CastMember's own equals and hashCode agree. No field is
 * required, and null is treated as an ordinary value rather than an error.
 */
package org.valnomex.service.entertain;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Overview of a TV show
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "showId",
        "showName",
        "showImageUrl",
        "cast",
        "episodeLengthMinutes",
        "parentalRating",
        "currSeasonNumber",
        "currEpisodeNumber",
        "synopsis",
        "genre",
        "premiereDate",
        "imdbId",
        "airtime"
})
public class ShowOverview {

    // One mapper for the whole class, created when the class loads and reused by every toString
    // call; nothing here reconfigures it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Show ID
     */
    public String showId;

    /**
     * Show name
     */
    public String showName;

    /**
     * Show image URL
     */
    public String showImageUrl;

    /**
     * Show cast members
     */
    public List<CastMember> cast;

    /**
     * Episode length in minutes
     */
    public Integer episodeLengthMinutes;

    /**
     * Parental rating for the show
     */
    public String parentalRating;

    /**
     * Current show season
     */
    public String currSeasonNumber;

    /**
     * Current season show episode
     */
    public String currEpisodeNumber;

    /**
     * Show synopsis
     */
    public String synopsis;

    /**
     * Show genre
     */
    public List<String> genre;

    /**
     * Show premiere date
     */
    public Long premiereDate;

    /**
     * Show IMDB ID
     */
    public String imdbId;

    /**
     * Show airtime
     */
    public Long airtime;

    // Returns a shallow copy: the cast and genre lists are shared by reference, so adding to or
    // removing from one copy's list changes the other's, while the String and boxed number fields
    // cannot be changed in place.
    @Override
    public Object clone() {
        return new ShowOverview(this);
    }

    // Leaves every field null; nothing here sets them, so callers fill the public fields directly.
    public ShowOverview() {
    }

    // Copies each of the thirteen references one by one; a field added to the class must also be
    // added here, or clones will drop it.
    private ShowOverview(ShowOverview from) {
        this.showId = from.showId;
        this.showName = from.showName;
        this.showImageUrl = from.showImageUrl;
        this.cast = from.cast;
        this.episodeLengthMinutes = from.episodeLengthMinutes;
        this.parentalRating = from.parentalRating;
        this.currSeasonNumber = from.currSeasonNumber;
        this.currEpisodeNumber = from.currEpisodeNumber;
        this.synopsis = from.synopsis;
        this.genre = from.genre;
        this.premiereDate = from.premiereDate;
        this.imdbId = from.imdbId;
        this.airtime = from.airtime;
    }

    /**
     * Show ID
     */
    public String getShowId() {
        return showId;
    }

    /**
     * Show name
     */
    public String getShowName() {
        return showName;
    }

    /**
     * Show image URL
     */
    public String getShowImageUrl() {
        return showImageUrl;
    }

    /**
     * Show cast members
     */
    public List<CastMember> getCast() {
        // Returns the live list, not a copy, so a caller that modifies it changes this overview
        // and any clone sharing it.
        return cast;
    }

    /**
     * Episode length in minutes
     */
    public Integer getEpisodeLengthMinutes() {
        return episodeLengthMinutes;
    }

    /**
     * Parental rating for the show
     */
    public String getParentalRating() {
        return parentalRating;
    }

    /**
     * Current show season
     */
    public String getCurrSeasonNumber() {
        return currSeasonNumber;
    }

    /**
     * Current season show episode
     */
    public String getCurrEpisodeNumber() {
        return currEpisodeNumber;
    }

    /**
     * Show synopsis
     */
    public String getSynopsis() {
        return synopsis;
    }

    /**
     * Show genre
     */
    public List<String> getGenre() {
        return genre;
    }

    /**
     * Show premiere date
     */
    public Long getPremiereDate() {
        return premiereDate;
    }

    /**
     * Show IMDB ID
     */
    public String getImdbId() {
        return imdbId;
    }

    /**
     * Show airtime
     */
    public Long getAirtime() {
        return airtime;
    }

    // Accepts any ShowOverview, including subclass instances, and compares field by field; the
    // first mismatch returns false, so the order of the checks affects only how soon a difference
    // is found.
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ShowOverview)) {
            return false;
        }
        ShowOverview cast = ((ShowOverview) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        // Each test passes when both values are null or when this value equals the other; this
        // side null against a non-null value fails, and the reverse fails as well because
        // String.equals returns false for null.
        if (((this.showId == null) && (cast.showId == null)) || ((this.showId != null) && this.showId.equals(cast.showId))) {
        } else {
            return false;
        }
        if (((this.showName == null) && (cast.showName == null)) || ((this.showName != null) && this.showName.equals(cast.showName))) {
        } else {
            return false;
        }
        if (((this.showImageUrl == null) && (cast.showImageUrl == null)) || ((this.showImageUrl != null) && this.showImageUrl.equals(cast.showImageUrl))) {
        } else {
            return false;
        }
        // List.equals compares elements in order, so the same cast members in a different order
        // make the overviews unequal.
        if (((this.cast == null) && (cast.cast == null)) || ((this.cast != null) && this.cast.equals(cast.cast))) {
        } else {
            return false;
        }
        if (((this.episodeLengthMinutes == null) && (cast.episodeLengthMinutes == null)) || ((this.episodeLengthMinutes != null) && this.episodeLengthMinutes.equals(cast.episodeLengthMinutes))) {
        } else {
            return false;
        }
        if (((this.parentalRating == null) && (cast.parentalRating == null)) || ((this.parentalRating != null) && this.parentalRating.equals(cast.parentalRating))) {
        } else {
            return false;
        }
        // Season and episode are held as text, so "2" and "02" are unequal here.
        if (((this.currSeasonNumber == null) && (cast.currSeasonNumber == null)) || ((this.currSeasonNumber != null) && this.currSeasonNumber.equals(cast.currSeasonNumber))) {
        } else {
            return false;
        }
        if (((this.currEpisodeNumber == null) && (cast.currEpisodeNumber == null)) || ((this.currEpisodeNumber != null) && this.currEpisodeNumber.equals(cast.currEpisodeNumber))) {
        } else {
            return false;
        }
        if (((this.synopsis == null) && (cast.synopsis == null)) || ((this.synopsis != null) && this.synopsis.equals(cast.synopsis))) {
        } else {
            return false;
        }
        if (((this.genre == null) && (cast.genre == null)) || ((this.genre != null) && this.genre.equals(cast.genre))) {
        } else {
            return false;
        }
        if (((this.premiereDate == null) && (cast.premiereDate == null)) || ((this.premiereDate != null) && this.premiereDate.equals(cast.premiereDate))) {
        } else {
            return false;
        }
        if (((this.imdbId == null) && (cast.imdbId == null)) || ((this.imdbId != null) && this.imdbId.equals(cast.imdbId))) {
        } else {
            return false;
        }
        if (((this.airtime == null) && (cast.airtime == null)) || ((this.airtime != null) && this.airtime.equals(cast.airtime))) {
        } else {
            return false;
        }
        // Reached only when all thirteen fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order as equals with multiplier 31, counting null as
        // 0; for example, with only showId "a" set, 1 becomes 31 + 97 = 128, and each later null
        // field multiplies by 31. Int arithmetic wraps on overflow, and the result is still a
        // usable hash.
        int base = 1;
        base = ((base * 31) + ((showId == null) ? 0 : showId.hashCode()));
        base = ((base * 31) + ((showName == null) ? 0 : showName.hashCode()));
        base = ((base * 31) + ((showImageUrl == null) ? 0 : showImageUrl.hashCode()));
        base = ((base * 31) + ((cast == null) ? 0 : cast.hashCode()));
        base = ((base * 31) + ((episodeLengthMinutes == null) ? 0 : episodeLengthMinutes.hashCode()));
        base = ((base * 31) + ((parentalRating == null) ? 0 : parentalRating.hashCode()));
        base = ((base * 31) + ((currSeasonNumber == null) ? 0 : currSeasonNumber.hashCode()));
        base = ((base * 31) + ((currEpisodeNumber == null) ? 0 : currEpisodeNumber.hashCode()));
        base = ((base * 31) + ((synopsis == null) ? 0 : synopsis.hashCode()));
        base = ((base * 31) + ((genre == null) ? 0 : genre.hashCode()));
        base = ((base * 31) + ((premiereDate == null) ? 0 : premiereDate.hashCode()));
        base = ((base * 31) + ((imdbId == null) ? 0 : imdbId.hashCode()));
        base = ((base * 31) + ((airtime == null) ? 0 : airtime.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // Any exception from serialization is caught and ignored, so the empty string assigned
            // above is returned instead.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
