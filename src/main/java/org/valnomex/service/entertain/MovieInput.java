package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input parameters for movie search.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "name",
    "genre",
    "mpaaRating",
    "theatre",
    "location",
    "numTickets",
    "dateRange",
    "actor",
    "gps"
})
public class MovieInput {
    // Shared by every instance and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Name of the movie
     */
    public String name;

    /**
     * Genre of the movie
     */
    public String genre;

    /**
     * MPAA rating
     */
    public String mpaaRating;

    /**
     * Name of the theatre
     */
    public String theatre;

    /**
     * Location for which the search is done
     */
    public String location;

    /**
     * Number of tickets
     */
    public String numTickets;

    /**
     * Date range
     */
    public DateRange dateRange;

    /**
     * Actor to search for
     */
    public String actor;

    /**
     * GPS data
     */
    public GpsData gps;

    @Override
    public Object clone() {
        return new MovieInput(this);
    }

    public MovieInput() {
    }

    private MovieInput(MovieInput original) {
        this.name = original.name;
        this.genre = original.genre;
        this.mpaaRating = original.mpaaRating;
        this.theatre = original.theatre;
        this.location = original.location;
        this.numTickets = original.numTickets;
        this.dateRange = original.dateRange;
        this.actor = original.actor;
        this.gps = original.gps;
    }

    public String getName() {
        return this.name;
    }

    public String getGenre() {
        return this.genre;
    }

    public String getMpaaRating() {
        return this.mpaaRating;
    }

    public String getTheatre() {
        return this.theatre;
    }

    public String getLocation() {
        return this.location;
    }

    public String getNumTickets() {
        return this.numTickets;
    }

    public DateRange getDateRange() {
        return this.dateRange;
    }

    public String getActor() {
        return this.actor;
    }

    public GpsData getGps() {
        return this.gps;
    }

    /**
     * Defines an equality relation on MovieInput. Two objects are equal iff they
     * are both instances of MovieInput, and their public fields are equal. Two fields
     * are considered equal if both are null or if both are not null and their
     * values are equal (by their respective field comparison methods if applicable).
     * @param o the object to compare VALUES with
     * @return <code>true</code> if the two objects have equal values
     */
    @Override
    public boolean equals(final Object o) {
        // Starts true so a MovieInput matching on all fields falls through and is reported equal.
        boolean ret = true;
        if (this == o) {
            ret = true;
        } else if (o == null) {
            ret = false;
        } else if (o instanceof MovieInput) {
            MovieInput that = (MovieInput)o;
            // This and the null check below are unreachable, since the outer branches already
            // handle both.
            if (this == that) {
                ret = true;
            } else if (that == null) {
                ret = false;
            } else if (this.name == null && that.name == null) {
                // do nothing, that's a match
            } else if (this.name != null && that.name == null) {
                return false;
            } else if (that.name != null && this.name == null) {
                return false;
            } else if (!this.name.equals(that.name)) {
                return false;
            }
            if (this.genre == null && that.genre == null) {
                // do nothing, that's a match
            } else if (this.genre != null && that.genre == null) {
                return false;
            } else if (that.genre != null && this.genre == null) {
                return false;
            } else if (!this.genre.equals(that.genre)) {
                return false;
            }
            if (this.mpaaRating == null && that.mpaaRating == null) {
                // do nothing, that's a match
            } else if (this.mpaaRating != null && that.mpaaRating == null) {
                return false;
            } else if (that.mpaaRating != null && this.mpaaRating == null) {
                return false;
            } else if (!this.mpaaRating.equals(that.mpaaRating)) {
                return false;
            }
            if (this.theatre == null && that.theatre == null) {
                // do nothing, that's a match
            } else if (this.theatre != null && that.theatre == null) {
                return false;
            } else if (that.theatre != null && this.theatre == null) {
                return false;
            } else if (!this.theatre.equals(that.theatre)) {
                return false;
            }
            if (this.location == null && that.location == null) {
                // do nothing, that's a match
            } else if (this.location != null && that.location == null) {
                return false;
            } else if (that.location != null && this.location == null) {
                return false;
            } else if (!this.location.equals(that.location)) {
                return false;
            }
            if (this.numTickets == null && that.numTickets == null) {
                // do nothing, that's a match
            } else if (this.numTickets != null && that.numTickets == null) {
                return false;
            } else if (that.numTickets != null && this.numTickets == null) {
                return false;
            } else if (!this.numTickets.equals(that.numTickets)) {
                return false;
            }
            if (this.dateRange == null && that.dateRange == null) {
                // do nothing, that's a match
            } else if (this.dateRange != null && that.dateRange == null) {
                return false;
            } else if (that.dateRange != null && this.dateRange == null) {
                return false;
            } else if (!this.dateRange.isEqualTo(that.dateRange)) {
                return false;
            }
            if (this.actor == null && that.actor == null) {
                // do nothing, that's a match
            } else if (this.actor != null && that.actor == null) {
                return false;
            } else if (that.actor != null && this.actor == null) {
                return false;
            } else if (!this.actor.equals(that.actor)) {
                return false;
            }
            // gps is compared last and sets ret, so when every earlier field matches, the gps
            // comparison alone decides the result.
            if (this.gps == null && that.gps == null) {
                // do nothing, that's a match
            } else if (this.gps != null && that.gps == null) {
                ret = false;
            } else if (that.gps != null && this.gps == null) {
                ret = false;
            } else if (!this.gps.equalFields(that.gps)) {
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields equals compares; for dateRange and gps this depends on their
        // hashCode agreeing with fieldsEqual and equalFields.
        return Arrays.hashCode(new Object[]{
            this.name, this.genre, this.mpaaRating, this.theatre, this.location, this.numTickets, this.dateRange, this.actor, this.gps});
    }

    @Override
    public String toString() {
        String str = "";
        try {
            // A serialization failure is swallowed and the empty string is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) { }

        return str;
    }
}
