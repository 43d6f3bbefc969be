/*
 * Wraps a list of LocuVenue in one public field, objects, so Jackson can bind an array of venues
 * to it. Equality and hashing rest entirely on that list. clone copies the list reference, and
 * toString writes the wrapper as JSON with the shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A LocuSearchResponse contains a list of venues returned from a Locu venue
 * search.
 * 
 */
@JsonAutoDetect
public class LocuSearchResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public List<LocuVenue> objects;

    public LocuSearchResponse() {
    }

    @Override
    public Object clone() {
        return new LocuSearchResponse(this);
    }

    /**
     * The copy shares the same list object, so adding or removing venues through either instance
     * changes both.
     */
    private LocuSearchResponse(final LocuSearchResponse original) {
        this.objects = original.objects;
    }

    /**
     * Contains a list of LocuVenues returned from a Locu venue search.
     */
    public List<LocuVenue> getObjects() {
        return this.objects;
    }

    @Override
    public boolean equals(final Object obj) {
        // result stays true unless exactly one list is null or List.equals fails. List.equals
        // compares sizes, then each pair of venues in order with LocuVenue.equals, so the same
        // venues in another order are unequal.
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof LocuSearchResponse)) {
            result = false;
        } else {
            final LocuSearchResponse other = (LocuSearchResponse)obj;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                if (this.objects != null || other.objects != null) {
                    if (this.objects != null && other.objects == null) {
                        result = false;
                    } else if (other.objects != null && this.objects == null) {
                        result = false;
                    } else if (!this.objects.equals(other.objects)) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes only the list, whose hash is built from each LocuVenue.hashCode in order; a null
        // list counts as 0.
        return Arrays.hashCode(new Object[] { this.objects });
    }

    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }
}
