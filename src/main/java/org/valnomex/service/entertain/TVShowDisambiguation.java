/*
 * Holds a list of candidate TVShow values together with one TVProvider and one DateRange, written
 * in the order possibleShows, tvProvider, dateRange. equals compares them inline and uses a
 * different check for each field: List.equals, TVProvider.fieldsEqual and DateRange.isEqualTo. A
 * field that is null on both sides counts as equal, and a field that is null on one side only
 * makes the objects unequal.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Struct for tv show disambiguation.
 **/
@JsonAutoDetect
@JsonPropertyOrder( { "possibleShows", "tvProvider", "dateRange" })
public class TVShowDisambiguation 
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // List.equals calls TVShow.equals on each element, which in turn compares showId and episodes
    // through TVShow.equalsFields, so the order of the candidates matters.
    public List<TVShow> possibleShows;
    public TVProvider tvProvider;
    public DateRange dateRange;

    @Override
    public Object clone() 
    {
        return new TVShowDisambiguation(this);
    }

    public TVShowDisambiguation() {}

    // A shallow copy: the candidate list, the provider and the range are all shared with the
    // source.
    private TVShowDisambiguation(TVShowDisambiguation that) 
    {
        this.possibleShows = that.possibleShows;
        this.tvProvider = that.tvProvider;
        this.dateRange = that.dateRange;
    }

    public List<TVShow> getPossibleShows() 
    {
        return possibleShows;
    }

    public TVProvider getTvProvider() 
    {
        return tvProvider;
    }

    public DateRange getDateRange() 
    {
        return dateRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVShowDisambiguation)) {
            return false;
        }
        // The instanceof test above has already excluded null and other types, so this cast cannot
        // fail.
        final TVShowDisambiguation that = (TVShowDisambiguation) obj;

        if (this.possibleShows != null || that.possibleShows != null) {
            if (this.possibleShows != null && that.possibleShows == null) {
                return false;
            }
            if (that.possibleShows != null && this.possibleShows == null) {
                return false;
            }
            if (!this.possibleShows.equals(that.possibleShows)) {
                return false;
            }
        }
        // fieldsEqual runs only when both providers are present; if both are null the field is
        // skipped, and if exactly one is null the method returns false.
        if (this.tvProvider != null || that.tvProvider != null) {
            if (this.tvProvider != null && that.tvProvider == null) {
                return false;
            }
            if (that.tvProvider != null && this.tvProvider == null) {
                return false;
            }
            if (!this.tvProvider.fieldsEqual( that.tvProvider )) {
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
            if (!this.dateRange.isEqualTo( that.dateRange )) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in declaration order, each through its own hashCode, or 0 when
        // null.
        return Arrays.hashCode(new Object[] {possibleShows, tvProvider, dateRange});
    }

    @Override
    public String toString() {
        try {
            // An empty string is returned when serialization fails.
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
