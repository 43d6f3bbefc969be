/*
 * Pairs a list of candidate ResultInfo matches with the status string the location request
 * returned, as a JSON-mapped object. equals delegates to the public final deepEquals, which
 * compares the list through List.equals and so through each ResultInfo's equals, element by
 * element in order. clone shares the same list with the original, so a change to that list shows
 * through both objects.
 */
package org.valnomex.service.geo;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A list of possible results and the status of a location request.
 */
@JsonAutoDetect
@SuppressWarnings("unused")
public class GPSLocation
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new GPSLocation(this);
    }

    public GPSLocation() {
    }

    private GPSLocation(GPSLocation original) {
        // Copies the list reference, not its elements.
        this.results = original.results;
        this.status = original.status;

    }

    /**
     * List of possible results for the given GPS coordinates
     */
    public List<ResultInfo> results;

    public List<ResultInfo> getResults() {
        return this.results;
    }


    /**
     * Status the request came back with.
     */
    public String status;

    public String getStatus() {
        return this.status;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof GPSLocation)) return false;

        GPSLocation o = (GPSLocation)other;
        return deepEquals(o);
    }

    public final boolean deepEquals(GPSLocation o) {
        if (this == o)
            return true;

        if (o == null) return false;


        // A null list and an empty list are not equal: the null side fails the one-sided null
        // check before List.equals runs.
        if (this.results != null || o.results != null) {
            if (this.results != null && o.results == null) return false;
            if (o.results != null && this.results == null) return false;
            if (!this.results.equals(o.results))
                return false;
        }


        if (this.status != null || o.status != null) {
            if (this.status != null && o.status == null) return false;
            if (o.status != null && this.status == null) return false;
            if (!this.status.equals(o.status))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        Object[] toHash = {
                results,
                status
        };
        // The list's own hashCode enters as one element, so it changes whenever a result inside
        // the list changes.
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
