/*
 * Groups the performances shown on one date: a date string plus a list of MoviePerformance
 * objects, serialized by Jackson with date first. equals and hashCode delegate to the list, which
 * in turn compares and hashes each MoviePerformance element. Two showtimes therefore match only
 * when their dates match and their lists hold equal performances in the same order.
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
    "date",
    "performances"
})
public class MovieShowtimes {

    /**
     * Date string.\n
     * 
     * 
     */
    public String date;
    // May be null; equals and hashCode both accept a null list.
    public List<MoviePerformance> performances;

    @Override
    public Object clone() {
        return new MovieShowtimes(this);
    }

    /**
     * Default constructor
     */
    public MovieShowtimes() {}

    /**
     * Copy-constructor
     */
    private MovieShowtimes(MovieShowtimes instance) {
        this.date = instance.date;
        // Copies the list reference, not the list: the clone and the original share one list, so a
        // performance added or removed through either is seen by both.
        this.performances = instance.performances;
    }

    /**
     * Date string.\n
     * 
     * 
     * @return
     *         the value of field 'date'
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *         the value of field 'performances'
     */
    public List<MoviePerformance> getPerformances() {
        return performances;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return equal;
        }
        if (obj == null) {
            equal = false;
            return equal;
        }
        if ((obj instanceof MovieShowtimes) == false) {
            equal = false;
            return equal;
        }
        final MovieShowtimes that = ((MovieShowtimes) obj);
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        // Dates compare as plain strings, so two spellings of the same calendar day are unequal.
        if (this.date == null && that.date == null) {
        } else {
            if(this.date == null && that.date != null){
                return false;
            }
            if(that.date == null && this.date != null){
                return false;
            }
            if (this.date.equals(that.date) == false) {
                return false;
            }
        }
        if (this.performances == null && that.performances == null) {
        } else {
            if (this.performances == null) {
                equal = false;
                return equal;
            } else {
                if (that.performances == null) {
                    equal = false;
                    return equal;
                } else {
                    // List.equals checks the size and then each pair of elements in order with
                    // MoviePerformance.equals, so [A, B] and [B, A] are unequal even though they
                    // hold the same performances.
                    if (this.performances.equals(that.performances) == false) {
                        equal = false;
                        return equal;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Combines the date hash with List.hashCode, which is built from each MoviePerformance
        // hash, so equal objects keep equal hash codes.
        return Arrays.hashCode(new Object[] {
            this.date,
            this.performances
        });
    }
    
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Returns a JSON string representation of this object
     * or an empty string in case of an exception.
     * 
     */
    @Override
    public String toString() {
        String jsonStr = "";
        try {
            // The nested performances are serialized as well, each in the id-then-time order set
            // on MoviePerformance.
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
