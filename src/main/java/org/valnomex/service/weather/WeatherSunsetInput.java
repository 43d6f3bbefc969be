package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input type for the weather sunset service.
 */
@JsonAutoDetect
public class WeatherSunsetInput {
    /**
     * One shared mapper per class, taken from the lenient alert type, is used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * A location string for which a sunset time is requested.
     */
    public String location;
    
    /**
     * A date range representing a period over which a sunset time is requested.
     */
    public DateRange dateRange;
    
    /**
     * A gps location for which a sunset time is requested.
     */
    public GpsData gps;

    /**
     * Returns a copy of this object; field values are shared, not copied.
     */
    @Override
    public Object clone() {
        // The copy is shallow: dateRange and gps are the same objects as in this instance, so
        // changing them through the copy also changes the original.
        WeatherSunsetInput obj = new WeatherSunsetInput(this);
        
        return obj;
    }

    /**
     * Empty constructor.
     */
    public WeatherSunsetInput() {
    }
    
    /**
     * Constructor with field assignment.
     */
    private WeatherSunsetInput(WeatherSunsetInput obj) {
        // Every field must be copied here. A field added to the class but left out here is
        // silently null in clones.
        location = obj.location;
        dateRange = obj.dateRange;
        gps = obj.gps;
    }

    /** 
     * Returns the value of Location.
     * @return Returns the location.
     */
    public String getLocation() {
        return this.location;
    }
    
    /** 
     * Returns the value of DateRange.
     * @return Returns the dateRange.
     */
    public DateRange getDateRange() {
        return this.dateRange;
    }
    
    /** 
     * Returns the value of GPS data.
     * @return Returns the gps data.
     */
    public GpsData getGps() {
        return this.gps;
    }
    
    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is always equal, so no fields are compared.
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }
        
        // The instanceof check also rejects null. A subclass instance can still be equal here.
        if (obj instanceof WeatherSunsetInput) {
            WeatherSunsetInput otherObj = (WeatherSunsetInput)obj;
            
            if (this == otherObj) {
                return true;
            }
            
            if (otherObj == null) {
                return false;
            }
            
            // Two nulls count as a match. A null on only one side is caught by the next two
            // checks, before any call could dereference null.
            if ((this.location == null) && (otherObj.location == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.location != null) && (otherObj.location == null)) {
                    return false;
                }
                
                if ((otherObj.location != null) && (this.location == null)) {
                    return false;
                }
                
                if (!this.location.equals(otherObj.location)) {
                    return false;
                }
            }

            if ((this.dateRange == null) && (otherObj.dateRange == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.dateRange != null) && (otherObj.dateRange == null)) {
                    return false;
                }
                
                if ((otherObj.dateRange != null) && (this.dateRange == null)) {
                    return false;
                }

                // Date ranges are compared with sameFieldsAs, not equals.
                if (! this.dateRange.sameFieldsAs(otherObj.dateRange)) {
                    return false;
                }
            }

            if ((this.gps == null) && (otherObj.gps == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.gps != null) && (otherObj.gps == null)) {
                    return false;
                }
                
                if ((otherObj.gps != null) && (this.gps == null)) {
                    return false;
                }
                
                // GPS data is compared with equalFields, not equals.
                if (!this.gps.equalFields(otherObj.gps)) {
                    return false;
                }
            }    
            
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return a hash code for the object.
     */
    @Override
    public int hashCode() {
       // The fields are hashed in the same order as equals compares them. A null field contributes
       // 0.
       return Arrays.hashCode(new Object[] { location, dateRange, gps });
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        // If serialization throws, the exception is swallowed and the empty string is returned,
        // never null.
        String str = "";
        
        try {
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }
  
}
