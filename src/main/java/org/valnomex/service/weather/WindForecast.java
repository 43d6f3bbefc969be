package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Forecasted wind data.
 */
@JsonAutoDetect
public class WindForecast {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Double speed in mph.
     */
    public Double   speedMPH;
    
    /**
     * A description of the direction of the wind. (North West)
     */
    public String   direction;
 
    /**
     * The direction as a clockwise offset from north in degrees.
     */
    public String   dirDegree;
  
    /**
     * Empty constructor.
     */
    public WindForecast() {
    }
    
    /**
     * This is a shallow copy of immutable values, so the clone is independent of the original.
     */
    @Override
    public Object clone() {
        return new WindForecast(this);
    }
    
    /**
     * Fully assigned Constructor.
     */
    private WindForecast(WindForecast obj) {
        this.speedMPH = obj.speedMPH;
        this.direction = obj.direction;
        this.dirDegree = obj.dirDegree;
    }

   /**
     * Returns the wind speed in MPH.
     */
    public Double getSpeedMPH() {
        return this.speedMPH;
    }

    /**
     * Returns the direction of the wind.
     */
    public String getDirection() {
        return this.direction;
    }

    /**
     * Returns the direction in degrees of the forecasted wind
     */
    public String getDirDegree() {
        return this.dirDegree;
    }
 
    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }

        // Null or another type is never equal. Everything else goes through matchesFields.
        if ((obj == null) || !(obj instanceof WindForecast)) {
            return false;
        }

        return matchesFields((WindForecast)obj);
    }
    
    /**
     * @param m Any object to be checked for equality of properties.
     * @return <b>true</b> if the two objects have identical properties; <b>false</b> otherwise
     */
    public final boolean matchesFields(WindForecast m) {
        if (this == m) {
            return true;
        }
        
        if (m == null) {
            return false;
        }

        if ((this.speedMPH == null) && (m.speedMPH == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.speedMPH != null) && (m.speedMPH == null)) {
                return false;
            }
            
            if ((m.speedMPH != null) && (this.speedMPH == null)) {
                return false;
            }

            // Speeds must match exactly through Double.equals, with no tolerance.
            if (!this.speedMPH.equals(m.speedMPH)) {
                return false;
            }
        }
        
        if ((this.direction == null) && (m.direction == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.direction != null) && (m.direction == null)) {
                return false;
            }
            
            if ((m.direction != null) && (this.direction == null)) {
                return false;
            }

            if (!this.direction.equals(m.direction)) {
                return false;
            }
        }
        
        if ((this.dirDegree == null) && (m.dirDegree == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.dirDegree != null) && (m.dirDegree == null)) {
                return false;
            }
            
            if ((m.dirDegree != null) && (this.dirDegree == null)) {
                return false;
            }

            // dirDegree is a String, so the comparison is textual.
            if (!this.dirDegree.equals(m.dirDegree)) {
                return false;
            }
        }

        return true;
    }

    /**
     *  provides hashcode of object
     */
    @Override
    public int hashCode() {
       // The hash fields match those compared in matchesFields.
       return Arrays.hashCode(new Object[] { speedMPH, direction, dirDegree });
    }
    
    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        String str = "";

        try {
            // On failure the empty string is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }

}
