/*
 * Carries a postal address as five public strings that Jackson maps directly, each exposed through
 * a getter. equals checks the type and then hands off to fieldsEqual, which other code can call
 * with an already-typed Location. clone makes a field-by-field copy, hashCode hashes the five
 * fields, and toString writes JSON with the shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A Location object contains location data.
 * 
 */
@JsonAutoDetect
public class Location {

    /**
     * One mapper from JsonMappers.LENIENT, shared by all instances and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String street;
    public String city;
    public String state;
    public String postalCode;
    public String countryId;

    public Location() {
    }

    @Override
    public Object clone() {
        return new Location(this);
    }

    /**
     * All five fields are immutable strings, so the copy shares nothing that can change under the
     * other instance.
     */
    private Location(final Location original) {
        this.street = original.street;
        this.city = original.city;
        this.state = original.state;
        this.postalCode = original.postalCode;
        this.countryId = original.countryId;
    }

    /**
     * Contains the location street.
     */
    public String getStreet() {
        return this.street;
    }

    /**
     * Contains the location city
     */
    public String getCity() {
        return this.city;
    }

    /**
     * Contains the location state.
     */
    public String getState() {
        return this.state;
    }

    /**
     * Contains the postal code of the location.
     */
    public String getPostalCode() {
        return this.postalCode;
    }

    /**
     * Contains the location country id
     */
    public String getCountryId() {
        return this.countryId;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof Location)) {
            result = false;
        } else {
            // The instanceof check above guarantees the cast succeeds. fieldsEqual also handles a
            // same-reference argument itself.
            result = this.fieldsEqual((Location)obj);
        }
        return result;
    }

    /**
     * Being final, it cannot be overridden, so equals behaves the same in subclasses. Compares
     * street, city, state, postal code and country id in that order. Each must be null on both
     * sides or equal as strings, and String.equals is case-sensitive, so "Austin" and "austin"
     * differ. A null argument gives false.
     */
    public final boolean fieldsEqual(final Location other) {
        // The first four fields return false on a mismatch; only countryId sets result, which
        // otherwise stays true.
        boolean result = true;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else {
            if (this.street != null || other.street != null) {
                if (this.street != null && other.street == null) {
                    return false;
                } else if (other.street != null && this.street == null) {
                    return false;
                } else if (!this.street.equals(other.street)) {
                    return false;
                }
            }
            if (this.city != null || other.city != null) {
                if (this.city != null && other.city == null) {
                    return false;
                } else if (other.city != null && this.city == null) {
                    return false;
                } else if (!this.city.equals(other.city)) {
                    return false;
                }
            }
            if (this.state != null || other.state != null) {
                if (this.state != null && other.state == null) {
                    return false;
                } else if (other.state != null && this.state == null) {
                    return false;
                } else if (!this.state.equals(other.state)) {
                    return false;
                }
            }
            if (this.postalCode != null || other.postalCode != null) {
                if (this.postalCode != null && other.postalCode == null) {
                    return false;
                } else if (other.postalCode != null && this.postalCode == null) {
                    return false;
                } else if (!this.postalCode.equals(other.postalCode)) {
                    return false;
                }
            }
            if (this.countryId != null || other.countryId != null) {
                if (this.countryId != null && other.countryId == null) {
                    result = false;
                } else if (other.countryId != null && this.countryId == null) {
                    result = false;
                } else if (!this.countryId.equals(other.countryId)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as fieldsEqual in the same order, and String.hashCode agrees
        // with String.equals, so two locations that fieldsEqual accepts get the same hash.
        return Arrays.hashCode(new Object[] { this.street, this.city, this.state, this.postalCode, this.countryId });
    }

    @Override
    public String toString() {
        try {
            // Any exception while writing is caught and gives an empty string.
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }
}
