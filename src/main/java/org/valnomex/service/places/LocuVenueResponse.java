/*
 * Wraps a list of LocuVenue in the public field objects, the same shape as LocuSearchResponse. It
 * is a separate type, so the instanceof check in equals means an instance of one never equals an
 * instance of the other. clone shares the list, hashCode hashes it, and toString writes JSON with
 * the shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A LocuVenueResponse contains a list of venues from a Locu venue call.
 * 
 */
@JsonAutoDetect
public class LocuVenueResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public List<LocuVenue> objects;

    public LocuVenueResponse() {
    }

    @Override
    public Object clone() {
        return new LocuVenueResponse(this);
    }

    /**
     * Shallow copy: both instances then share one list.
     */
    private LocuVenueResponse(final LocuVenueResponse original) {
        this.objects = original.objects;
    }

    /**
     * Contains a list of venues from a Locu venue call.
     */
    public List<LocuVenue> getObjects() {
        return this.objects;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal when both lists are null, or both are non-null and List.equals holds; List.equals
        // compares venues pairwise in order through LocuVenue.equals. An empty list equals another
        // empty list but not null.
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof LocuVenueResponse)) {
            result = false;
        } else {
            final LocuVenueResponse other = (LocuVenueResponse)obj;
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
        // Only the list feeds the hash, matching the single field that equals compares.
        return Arrays.hashCode(new Object[] { this.objects });
    }

    @Override
    public String toString() {
        try {
            // Errors while serializing give an empty string instead of an exception.
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }
}
