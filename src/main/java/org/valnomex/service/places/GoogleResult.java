/*
 * Holds one place from a Google Places search as public fields that Jackson reads and writes
 * through @JsonAutoDetect, with a getter for each field. clone makes a new instance through the
 * private copy constructor. equals compares the nine fields one by one, treating null on both
 * sides as a match; gps and detail are checked through their own field-comparison methods rather
 * than equals. hashCode hashes the same nine fields, and toString renders the object as JSON with
 * the shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A GoogleResult contains search results from google places.
 * 
 */
@JsonAutoDetect
public class GoogleResult {

    /**
     * The mapper is shared by every instance and used only by toString; it is built by
     * JsonMappers.LENIENT, not by a plain ObjectMapper.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public GpsData gps;
    public String iconURL;
    public String id;
    public String name;
    public Double rating;
    public List<String> types;
    public String vicinity;
    public GoogleDetails detail;
    /**
     * Set by whoever builds the result; nothing in this class computes it from gps.
     */
    public Double distance;

    public GoogleResult() {
    }

    @Override
    public Object clone() {
        // Does not call Object.clone, so the class needs no Cloneable. The copy is shallow: the
        // types list, gps and detail stay shared, so changing the list through one copy shows in
        // the other.
        return new GoogleResult(this);
    }

    /**
     * Copies each of the nine fields by reference. A field added to the class must be added here
     * too, or clones will leave it null.
     */
    private GoogleResult(final GoogleResult original) {
        this.gps = original.gps;
        this.iconURL = original.iconURL;
        this.id = original.id;
        this.name = original.name;
        this.rating = original.rating;
        this.types = original.types;
        this.vicinity = original.vicinity;
        this.detail = original.detail;
        this.distance = original.distance;
    }

    /**
     * Contains the GpsData of a GoogleResult.
     */
    public GpsData getGps() {
        return this.gps;
    }

    /**
     * Contains a url pointing to the an appropriate google maps icon for the
     * type of place returned.
     */
    public String getIconURL() {
        return this.iconURL;
    }

    /**
     * Contains the ID of the google result.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Contains the google result name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Contains the googleResult rating.
     */
    public Double getRating() {
        return this.rating;
    }

    /**
     * Contains a list of types the googal place fall under.
     */
    public List<String> getTypes() {
        return this.types;
    }

    /**
     * Contains the vicinity of the GoogleResult.
     */
    public String getVicinity() {
        return this.vicinity;
    }

    /**
     * Contains the GoogleResult details.
     */
    public GoogleDetails getDetail() {
        return this.detail;
    }

    /**
     * Contains the distance between the current location GPS
     * and the GoogleResult.
     */
    public Double getDistance() {
        return this.distance;
    }

    @Override
    public boolean equals(final Object obj) {
        // result starts true. The first eight field checks return false directly on a mismatch, so
        // only the last field, distance, decides through result. If every field matches, true
        // falls through.
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof GoogleResult)) {
            result = false;
        } else {
            final GoogleResult other = (GoogleResult)obj;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                // Every field block follows the same rule: both null passes, exactly one null
                // fails, and otherwise the values are compared. For example, name "Cafe" against
                // null returns false at the second branch, while null against null skips the
                // block. By the time the third branch runs, both values are non-null, so the call
                // there cannot throw on null.
                if (this.gps != null || other.gps != null) {
                    if (this.gps != null && other.gps == null) {
                        return false;
                    } else if (other.gps != null && this.gps == null) {
                        return false;
                    } else if (!this.gps.equalFields(other.gps)) {
                        return false;
                    }
                }
                if (this.iconURL != null || other.iconURL != null) {
                    if (this.iconURL != null && other.iconURL == null) {
                        return false;
                    } else if (other.iconURL != null && this.iconURL == null) {
                        return false;
                    } else if (!this.iconURL.equals(other.iconURL)) {
                        return false;
                    }
                }
                if (this.id != null || other.id != null) {
                    if (this.id != null && other.id == null) {
                        return false;
                    } else if (other.id != null && this.id == null) {
                        return false;
                    } else if (!this.id.equals(other.id)) {
                        return false;
                    }
                }
                if (this.name != null || other.name != null) {
                    if (this.name != null && other.name == null) {
                        return false;
                    } else if (other.name != null && this.name == null) {
                        return false;
                    } else if (!this.name.equals(other.name)) {
                        return false;
                    }
                }
                if (this.rating != null || other.rating != null) {
                    if (this.rating != null && other.rating == null) {
                        return false;
                    } else if (other.rating != null && this.rating == null) {
                        return false;
                    } else if (!this.rating.equals(other.rating)) {
                        return false;
                    }
                }
                if (this.types != null || other.types != null) {
                    if (this.types != null && other.types == null) {
                        return false;
                    } else if (other.types != null && this.types == null) {
                        return false;
                    } else if (!this.types.equals(other.types)) {
                        return false;
                    }
                }
                if (this.vicinity != null || other.vicinity != null) {
                    if (this.vicinity != null && other.vicinity == null) {
                        return false;
                    } else if (other.vicinity != null && this.vicinity == null) {
                        return false;
                    } else if (!this.vicinity.equals(other.vicinity)) {
                        return false;
                    }
                }
                if (this.detail != null || other.detail != null) {
                    if (this.detail != null && other.detail == null) {
                        return false;
                    } else if (other.detail != null && this.detail == null) {
                        return false;
                    } else if (!this.detail.fieldsEqual(other.detail)) {
                        return false;
                    }
                }
                if (this.distance != null || other.distance != null) {
                    if (this.distance != null && other.distance == null) {
                        result = false;
                    } else if (other.distance != null && this.distance == null) {
                        result = false;
                    } else if (!this.distance.equals(other.distance)) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields in the order equals checks them; gps and detail contribute
        // their own hashCode. Arrays.hashCode counts a null field as 0, so every instance whose
        // fields are all null gets the same hash.
        return Arrays.hashCode(new Object[] { this.gps, this.iconURL, this.id, this.name, this.rating, this.types,
                this.vicinity, this.detail, this.distance });
    }

    @Override
    public String toString() {

        try {
            // Serializes the public fields through the shared mapper. Any exception during writing
            // is caught and turned into an empty string, so a serialization error does not
            // propagate out of toString.
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }
}
