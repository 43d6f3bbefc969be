package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * JSON data holder for a non-movie search request, holding topic, place, tickets, price, date, GPS
 * and radius. Every field is optional.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "name",
    "location",
    "theatre",
    "numTickets",
    "priceRange",
    "dateRange",
    "gps",
    "range"
})
public class NonMovieInput {

    /**
     * string on topic name\n
     * 
     * 
     */
    public String name;
    /**
     * string on location.\n
     * 
     * 
     */
    public String location;
    /**
     * string on theatre name\n
     * 
     * 
     */
    public String theatre;
    /**
     * string provided Number of tickets
     * 
     * 
     */
    public String numTickets;
    /**
     * price range
     * 
     * 
     */
    public PriceRange priceRange;
    /**
     * date range
     * 
     * 
     */
    public DateRange dateRange;
    /**
     * GPS data
     * 
     * 
     */
    public GpsData gps;
    /**
     * search radius
     * 
     * 
     */
    public SearchRadius range;

    @Override
    public Object clone() {
        return new NonMovieInput(this);
    }

    /**
     * Default constructor
     */
    public NonMovieInput() {}

    /**
     * Copy-constructor
     */
    private NonMovieInput(NonMovieInput instance) {
        this.name = instance.name;
        this.location = instance.location;
        this.theatre = instance.theatre;
        // The ticket count is held as text and copied without any parsing or validation.
        this.numTickets = instance.numTickets;
        // The nested range, gps and radius objects are shared with the original, not cloned.
        this.priceRange = instance.priceRange;
        this.dateRange = instance.dateRange;
        this.gps = instance.gps;
        this.range = instance.range;
    }

    /**
     * string on topic name\n
     * 
     * 
     * @return
     *         the value of field 'name'
     */
    public String getName() {
        return name;
    }

    /**
     * string on location.\n
     * 
     * 
     * @return
     *         the value of field 'location'
     */
    public String getLocation() {
        return location;
    }

    /**
     * string on theatre name\n
     * 
     * 
     * @return
     *         the value of field 'theatre'
     */
    public String getTheatre() {
        return theatre;
    }

    /**
     * string provided Number of tickets
     * 
     * 
     * @return
     *         the value of field 'numTickets'
     */
    public String getNumTickets() {
        return numTickets;
    }

    /**
     * price range
     * 
     * 
     * @return
     *         the value of field 'priceRange'
     */
    public PriceRange getPriceRange() {
        return priceRange;
    }

    /**
     * date range
     * 
     * 
     * @return
     *         the value of field 'dateRange'
     */
    public DateRange getDateRange() {
        return dateRange;
    }

    /**
     * GPS data
     * 
     * 
     * @return
     *         the value of field 'gps'
     */
    public GpsData getGps() {
        return gps;
    }

    /**
     * search radius
     * 
     * 
     * @return
     *         the value of field 'range'
     */
    public SearchRadius getRange() {
        return range;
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
        if ((obj instanceof NonMovieInput) == false) {
            equal = false;
            return equal;
        }
        final NonMovieInput that = ((NonMovieInput) obj);
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        if (this.name == null && that.name == null) {
        } else {
            if(this.name == null && that.name != null){
                return false;
            }
            if(that.name == null && this.name != null){
                return false;
            }
            if (this.name.equals(that.name) == false) {
                return false;
            }
        }
        if (this.location == null && that.location == null) {
        } else {
            if(this.location == null && that.location != null){
                return false;
            }
            if(that.location == null && this.location != null){
                return false;
            }
            if (this.location.equals(that.location) == false) {
                return false;
            }
        }
        if (this.theatre == null && that.theatre == null) {
        } else {
            if(this.theatre == null && that.theatre != null){
                return false;
            }
            if(that.theatre == null && this.theatre != null){
                return false;
            }
            if (this.theatre.equals(that.theatre) == false) {
                return false;
            }
        }
        if (this.numTickets == null && that.numTickets == null) {
        } else {
            if(this.numTickets == null && that.numTickets != null){
                return false;
            }
            if(that.numTickets == null && this.numTickets != null){
                return false;
            }
            if (this.numTickets.equals(that.numTickets) == false) {
                return false;
            }
        }
        // Nested objects are compared in different ways: priceRange uses
        // hasSameFields, dateRange uses isEqualTo, gps uses equalFields, and range uses equals.
        if (this.priceRange == null && that.priceRange == null) {
        } else {
            if(this.priceRange == null && that.priceRange != null){
                return false;
            }
            if(that.priceRange == null && this.priceRange != null){
                return false;
            }
            // hasSameFields is called with that.priceRange, which the branch above has already
            // shown to be nonnull.
            if (this.priceRange.hasSameFields(that.priceRange) == false) {
                return false;
            }
        }
        if (this.dateRange == null && that.dateRange == null) {
        } else {
            if(this.dateRange == null && that.dateRange != null){
                return false;
            }
            if(that.dateRange == null && this.dateRange != null){
                return false;
            }
            if (this.dateRange.isEqualTo(that.dateRange) == false) {
                return false;
            }
        }
        if (this.gps == null && that.gps == null) {
        } else {
            if(this.gps == null && that.gps != null){
                return false;
            }
            if(that.gps == null && this.gps != null){
                return false;
            }
            // GPS equality depends on GpsData.equalFields, not on GpsData.equals.
            if (this.gps.equalFields(that.gps) == false) {
                return false;
            }
        }
        // A null range equals only another null range.
        if (this.range == null && that.range == null) {
        } else {
            if (this.range == null) {
                equal = false;
                return equal;
            } else {
                if (that.range == null) {
                    equal = false;
                    return equal;
                } else {
                    // The radius comparison depends on SearchRadius.equals.
                    if (this.range.equals(that.range) == false) {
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
        // The hash uses each nested object's hashCode. It stays consistent with equals only while
        // those hashes agree with hasSameFields, equalFields and equals.
        return Arrays.hashCode(new Object[] {
            this.name,
            this.location,
            this.theatre,
            this.numTickets,
            this.priceRange,
            this.dateRange,
            this.gps,
            this.range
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
            // Nested objects such as gps are serialized as part of this object.
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
