/*
 * Describes an address as a type string, an address string and optional GpsData, written to JSON
 * in that order. The two-argument constructor leaves the GPS part unset. clone makes a shallow
 * copy. equals checks the strings with String.equals and the GPS part with GpsData.equalFields.
 * hashCode is computed from the same three fields.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "type", "address", "gps" })
public class Address {
    // Static mapper shared by all instances and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new Address(this);
    }
    public String type;
    public String address;
    public GpsData gps;

    public Address() {
    }

    @JsonIgnore
    public Address(final String type, final String address) {
        this.type = type;
        this.address = address;
        this.gps = null;
    }

    // The gps reference is shared, so the copy and its source point to the same GpsData object.
    private Address(Address input) {
        this.type = input.type;
        this.address = input.address;
        this.gps = input.gps;
    }

    public String getType() {
        return this.type;
    }
    public String getAddress() {
        return this.address;
    }
    public GpsData getGps() {
        return this.gps;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address other = (Address) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.type != null || other.type != null) {
            if ( this.type != null && other.type == null) {
                return false;
            }
            if ( other.type != null && this.type == null) {
                return false;
            }
            if (!this.type.equals(other.type)) {
                return false;
            }
        }
        if (this.address != null || other.address != null) {
            if ( this.address != null && other.address == null) {
                return false;
            }
            if ( other.address != null && this.address == null) {
                return false;
            }
            if (!this.address.equals(other.address)) {
                return false;
            }
        }
        if (this.gps != null || other.gps != null) {
            if ( this.gps != null && other.gps == null) {
                return false;
            }
            if ( other.gps != null && this.gps == null) {
                return false;
            }
            if (!this.gps.equalFields(other.gps)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines type, address and gps; with all three null it yields 29791.
        return Arrays.hashCode(new Object[]{type, address, gps});
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // If writing fails, the exception is discarded and the empty string is returned.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }
}
