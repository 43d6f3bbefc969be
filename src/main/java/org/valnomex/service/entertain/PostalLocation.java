/*
 * Describes a place by postal code, a list of coordinate numbers and a country code, written to
 * JSON by Jackson in that order. The coordinates are held as a List of Double with no check on its
 * length or order. equals, hashCode and the copy made by clone all work on the three fields as
 * they stand. toString turns the object into JSON through a mapper shared by all instances.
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
    "postalCode",
    "gps",
    "countryCode"
})
public class PostalLocation {

    /**
     * Postal code\n
     * 
     * 
     */
    public String postalCode;
    /**
     * Array of latitude and longitude.\n
     * 
     * 
     */
    public List<Double> gps;
    /**
     * Country code.\n
     * 
     * 
     */
    public String countryCode;

    @Override
    public Object clone() {
        // Goes through the private copy-constructor; because the return type is Object, the caller
        // must cast the result back to PostalLocation.
        return new PostalLocation(this);
    }

    /**
     * Default constructor
     */
    public PostalLocation() {}

    /**
     * Copy-constructor
     */
    private PostalLocation(PostalLocation instance) {
        this.postalCode = instance.postalCode;
        // Shallow copy: the two strings are immutable, but the gps list is the same object in
        // both, so changing a coordinate through one changes the other.
        this.gps = instance.gps;
        this.countryCode = instance.countryCode;
    }

    /**
     * Postal code\n
     * 
     * 
     * @return
     *         the value of field 'postalCode'
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Array of latitude and longitude.\n
     * 
     * 
     * @return
     *         the value of field 'gps'
     */
    public List<Double> getGps() {
        return gps;
    }

    /**
     * Country code.\n
     * 
     * 
     * @return
     *         the value of field 'countryCode'
     */
    public String getCountryCode() {
        return countryCode;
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
        if ((obj instanceof PostalLocation) == false) {
            equal = false;
            return equal;
        }
        final PostalLocation that = ((PostalLocation) obj);
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        // Postal codes compare exactly as strings, so case and spacing count.
        if (this.postalCode == null && that.postalCode == null) {
        } else {
            if(this.postalCode == null && that.postalCode != null){
                return false;
            }
            if(that.postalCode == null && this.postalCode != null){
                return false;
            }
            if (this.postalCode.equals(that.postalCode) == false) {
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
            // List.equals compares the size and then each Double in order using Double.equals,
            // under which NaN matches NaN but 0.0 and -0.0 differ, so [0.0, 1.0] and [-0.0, 1.0]
            // are unequal.
            if (this.gps.equals(that.gps) == false) {
                return false;
            }
        }
        // Country code is the last field checked; reaching the end with no mismatch returns true.
        if (this.countryCode == null && that.countryCode == null) {
        } else {
            if (this.countryCode == null) {
                equal = false;
                return equal;
            } else {
                if (that.countryCode == null) {
                    equal = false;
                    return equal;
                } else {
                    if (this.countryCode.equals(that.countryCode) == false) {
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
        // Hashes the same three fields that equals compares; List.hashCode uses the Double hash of
        // each element, which agrees with Double.equals, so equal locations give equal hash codes.
        return Arrays.hashCode(new Object[] {
            this.postalCode,
            this.gps,
            this.countryCode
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
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
