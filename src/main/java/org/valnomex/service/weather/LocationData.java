package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Model object that defines a place Location
 */
@JsonAutoDetect
public class LocationData {

    /**
     * Shared mapper taken from JsonMappers.LENIENT and used only by toString.
     */
    private static final ObjectMapper mapper =
            JsonMappers.LENIENT.getObjectMapper();

    /** City that this location represents */
    public String city;
    
    /** State for this location */
    public String state;
    
    /** Country for this location */
    public String country;
    
    /** Longitude and Latitude */
    public GpsData gps;
    
    /** Local epoch time */
    public Long localEpochTime;
    
    /** Elevation for the city */
    public String localElevation;
    
    /**
     * Public no-argument constructor with all fields null, available to Jackson and plain callers.
     */
    public LocationData() {}

    @Override
    public Object clone() {
        // Builds the copy directly, so Cloneable is not needed.
        return new LocationData(this);
    }

    /**
     * Shallow copy: gps is the same GpsData object in both instances, so changing it through one
     * changes the other.
     */
    private LocationData(LocationData me) {
        this.city = me.city;
        this.state = me.state;
        this.country = me.country;
        this.gps = me.gps;
        this.localEpochTime = me.localEpochTime;
        this.localElevation = me.localElevation;
    }

    public String getCity() {

        return this.city;
    }

    public String getState() {

        return this.state;
    }

    public String getCountry() {

        return this.country;
    }

    public GpsData getGps() {

        return this.gps;
    }

    public Long getLocalEpochTime() {

        return this.localEpochTime;
    }

    public String getLocalElevation() {

        return this.localElevation;
    }

    /**
     * Determine if two LocationData objects represent the same data or not.
     * Note that this only tests the fields in this object.
     *
     * @param obj the object to compare against
     *
     * @return <code>true</code> if both objects have the same fields
     */
    @Override
    public boolean equals(Object obj) {

        // equals only screens out identity, null and foreign types, then hands the rest to
        // fieldsEqual.
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(!(obj instanceof LocationData)) {
            return false;
        }

        LocationData that = (LocationData) obj;

        return this.fieldsEqual(that);
    }

    /**
     * Determines if two objects have the same values or not.
     *
     * @param that the object to compare with
     *
     * @return true if all fields in both objects match exactly; otherwise false
     */
    public final boolean fieldsEqual(LocationData that) {

        // fieldsEqual is public and final so callers holding a LocationData can compare without a
        // cast, and subclasses cannot change the rule; it accepts null and returns false for it.
        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }

        // Null on both sides counts as a match; null on one side does not; otherwise the values
        // are compared with equals.
        if(this.city != null || that.city != null) {
            if(this.city != null && that.city == null) {
                return false;
            }
            if(that.city != null && this.city == null) {
                return false;
            }
            if(!this.city.equals(that.city)) {
                return false;
            }
        }

        if(this.state != null || that.state != null) {
            if(this.state != null && that.state == null) {
                return false;
            }
            if(that.state != null && this.state == null) {
                return false;
            }
            if(!this.state.equals(that.state)) {
                return false;
            }
        }

        if(this.country != null || that.country != null) {
            if(this.country != null && that.country == null) {
                return false;
            }
            if(that.country != null && this.country == null) {
                return false;
            }
            if(!this.country.equals(that.country)) {
                return false;
            }
        }

        // GPS values are compared with GpsData.equalFields rather than equals.
        if(this.gps != null || that.gps != null) {
            if(this.gps != null && that.gps == null) {
                return false;
            }
            if(that.gps != null && this.gps == null) {
                return false;
            }
            if(!this.gps.equalFields(that.gps)) {
                return false;
            }
        }

        if(this.localEpochTime != null || that.localEpochTime != null) {
            if(this.localEpochTime != null && that.localEpochTime == null) {
                return false;
            }
            if(that.localEpochTime != null && this.localEpochTime == null) {
                return false;
            }
            if(!this.localEpochTime.equals(that.localEpochTime)) {
                return false;
            }
        }

        if(this.localElevation != null || that.localElevation != null) {
            if(this.localElevation != null && that.localElevation == null) {
                return false;
            }
            if(that.localElevation != null && this.localElevation == null) {
                return false;
            }
            if(!this.localElevation.equals(that.localElevation)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode maps null fields to 0; gps contributes GpsData.hashCode.
        return Arrays.hashCode(new Object[] {
            this.city,
            this.state,
            this.country,
            this.gps,
            this.localEpochTime,
            this.localElevation
        });
    }
    
    /**
     * Returns a JSON representation of this object, or an empty string if it
     * cannot be serialized.
     *
     * @return a String representation of the object
     */
    @Override
    public String toString() {
        // Non-null default so toString never returns null.
        String string = "";

        try {
            string = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failure leaves the empty string
        }

        return string;
    }
}
