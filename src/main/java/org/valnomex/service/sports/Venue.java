/*
 * Describes a venue by name, capacity and location, all of them optional. equals relies on
 * fieldsEqual, which compares name and capacity by value and location through
 * Location.equalsFields. hashCode covers the same three fields, and toString renders JSON, falling
 * back to an empty string.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Venue
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "name",
        "capacity",
        "location"
})
public class Venue {


    // Shared static mapper, used only by toString.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;
    // capacity is an Integer so it can be absent, and a null capacity matches only another null
    // capacity.
    public Integer capacity;
    public Location location;


    /**
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override

    public Object clone() {
        // Copies through the private constructor, so the clone and the original share one Location
        // object.
        return new Venue(this);
    }




    public Venue() { }




    private Venue(Venue other) {
        this.name = other.name;
        this.capacity = other.capacity;
        this.location = other.location;
    }




    /**
     * @return The Name
     */
    public String getName() {
        return name;
    }




    /**
     * @return The Capacity
     */
    public Integer getCapacity() {
        return capacity;
    }




    /**
     * @return The Location
     */
    public Location getLocation() {
        return location;
    }




    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Venue)) {
            return false;
        }
        // Reached only for a non-null Venue or subclass, since the checks above return early.
        return fieldsEqual((Venue) obj);
    }




    // Returns false for null and stops at the first field that differs; final keeps subclasses
    // from changing the comparison.
    public final boolean fieldsEqual(Venue other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Both null passes and one null fails; otherwise String.equals decides, which is
        // case-sensitive, so "Arena" and "arena" differ.
        if ((this.name != null) || (other.name != null)) {
            if ((this.name != null) && (other.name == null)) {
                return false;
            }
            if ((other.name != null) && (this.name == null)) {
                return false;
            }
            if (!this.name.equals(other.name)) {
                return false;
            }
        }
        if ((this.capacity != null) || (other.capacity != null)) {
            if ((this.capacity != null) && (other.capacity == null)) {
                return false;
            }
            if ((other.capacity != null) && (this.capacity == null)) {
                return false;
            }
            // Integer.equals compares values, so two Integers that both hold 18000 are equal even
            // as separate objects.
            if (!this.capacity.equals(other.capacity)) {
                return false;
            }
        }
        if ((this.location != null) || (other.location != null)) {
            if ((this.location != null) && (other.location == null)) {
                return false;
            }
            if ((other.location != null) && (this.location == null)) {
                return false;
            }
            // Location is compared with its equalsFields method rather than equals.
            if (!this.location.equalsFields(other.location)) {
                return false;
            }
        }
        return true;
    }




    @Override
    public int hashCode() {
        // Mixes the name, capacity and location hashes in that order, with null counted as 0.
        return Arrays.hashCode(new Object[] {
                this.name, this.capacity, this.location
        });
    }




    @Override
    public String toString() {
        String output = "";
        try {
            // Writes name, capacity and location in that order; any exception leaves the empty
            // string as the result.
            output = mapper.writeValueAsString(this);

        } catch (Exception e) {
            // don't do anything, use empty string
        }
        return output;
    }

}
