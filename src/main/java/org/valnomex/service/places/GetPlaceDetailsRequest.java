/*
 * Describes a place to look up by name, postal code, address, latitude, longitude, phone and
 * yelpId, and any of these may be null. The private copy constructor backs clone. equals compares
 * all seven fields and lets nulls match only nulls, and hashCode mixes the same seven in the same
 * order. toString writes the object as JSON through a mapper shared by every instance.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetPlaceDetailsRequest {
    @Override
    public Object clone() {
        // Returns a copy built by the private constructor; because it is typed as Object, callers
        // must cast it.
        return new GetPlaceDetailsRequest(this);
    }

    public GetPlaceDetailsRequest() {
    }

    /**
     * Every field is a String or a Double, both immutable, so copying the references yields a copy
     * whose values cannot change through the source.
     */
    private GetPlaceDetailsRequest(GetPlaceDetailsRequest otherObj) {
        this.name = otherObj.name;
        this.postalCode = otherObj.postalCode;
        this.address = otherObj.address;
        this.lat = otherObj.lat;
        this.lon = otherObj.lon;
        this.phone = otherObj.phone;
        this.yelpId = otherObj.yelpId;
    }

    public String getName() {
        return name;
    }
    
    public String getPostalCode() {
        return postalCode;
    }
    
    public String getAddress() {
        return address;
    }
    
    public Double getLat() {
        return lat;
    }
    
    public Double getLon() {
        return lon;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getYelpId() {
        return yelpId;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof GetPlaceDetailsRequest)) {
            return false;
        }

        GetPlaceDetailsRequest otherObj = (GetPlaceDetailsRequest) obj;
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // Each block lets the field pass when both sides are null and returns false when just one
        // is null. Otherwise it needs String.equals, which is case-sensitive, so "Main St" and
        // "main st" differ.
        if (this.name != null || otherObj.name != null) {
            if (this.name != null && otherObj.name == null) {
                return false;
            } else if (otherObj.name != null && this.name == null) {
                return false;
            } else if (!this.name.equals(otherObj.name)) {
                return false;
            }
        }
        if (this.postalCode != null || otherObj.postalCode != null) {
            if (this.postalCode != null && otherObj.postalCode == null) {
                return false;
            } else if (otherObj.postalCode != null && this.postalCode == null) {
                return false;
            } else if (!this.postalCode.equals(otherObj.postalCode)) {
                return false;
            }
        }
        if (this.address != null || otherObj.address != null) {
            if (this.address != null && otherObj.address == null) {
                return false;
            } else if (otherObj.address != null && this.address == null) {
                return false;
            } else if (!this.address.equals(otherObj.address)) {
                return false;
            }
        }
        // lat and lon are compared with Double.equals, which compares bit patterns. As a result
        // 0.0 and -0.0 differ, while two NaN values match.
        if (this.lat != null || otherObj.lat != null) {
            if (this.lat != null && otherObj.lat == null) {
                return false;
            } else if (otherObj.lat != null && this.lat == null) {
                return false;
            } else if (!this.lat.equals(otherObj.lat)) {
                return false;
            }
        }
        if (this.lon != null || otherObj.lon != null) {
            if (this.lon != null && otherObj.lon == null) {
                return false;
            } else if (otherObj.lon != null && this.lon == null) {
                return false;
            } else if (!this.lon.equals(otherObj.lon)) {
                return false;
            }
        }
        if (this.phone != null || otherObj.phone != null) {
            if (this.phone != null && otherObj.phone == null) {
                return false;
            } else if (otherObj.phone != null && this.phone == null) {
                return false;
            } else if (!this.phone.equals(otherObj.phone)) {
                return false;
            }
        }
        if (this.yelpId != null || otherObj.yelpId != null) {
            if (this.yelpId != null && otherObj.yelpId == null) {
                return false;
            } else if (otherObj.yelpId != null && this.yelpId == null) {
                return false;
            } else if (!this.yelpId.equals(otherObj.yelpId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven fields in order, with each null adding 0. Because equals
        // checks the same fields with the same equals methods, equal requests give equal hashes.
        return Arrays.hashCode(new Object[] { this.name, this.postalCode, this.address, this.lat, this.lon, this.phone, this.yelpId });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // A failed write is swallowed and leaves the empty string as the result.
            output = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return output;
    }

    /**
     * One static mapper serves the toString of every instance.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * All seven fields are public and bound from JSON by name. None has a default, so a field that
     * is never set stays null.
     */
    public String name;
    public String postalCode;
    public String address;
    public Double lat;
    public Double lon;
    public String phone;
    public String yelpId;
}
