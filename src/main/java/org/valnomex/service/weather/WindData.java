package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * WindData contains all wind data for a particular location/time.
 *
 */
@JsonAutoDetect
public class WindData {
    /**
     * The shared mapper is used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Description of the wind.
     */
    public String   description;

    /**
     * A description of the direction of the wind. (North West)
     */
    public String   direction;
 
    /**
     * Double speed in mph.
     */
    public Double   speedMPH;

    /**
     * Double gust speed in mph.
     */
    public Double   gustSpeedMPH;

    /**
     * The direction as a clockwise offset from north in degrees.
     */
    public String   directionDegrees;

    /**
     * The "feelslike" temperature.
     */
    public String   windChillFahrenheit;

    /**
     * Empty constructor.
     */
    public WindData() {
    }

    /**
     * The copy is shallow, but all fields are String or Double, so nothing mutable is shared.
     */
    @Override
    public Object clone() {
        return new WindData(this);        
    }
    
    /**
     * Fully assigned Constructor.
     */
    private WindData(WindData obj) {
        // Each field must be copied here, or clones lose it.
        this.description         = obj.description;
        this.direction           = obj.direction;
        this.speedMPH            = obj.speedMPH;
        this.gustSpeedMPH        = obj.gustSpeedMPH;
        this.directionDegrees    = obj.directionDegrees;
        this.windChillFahrenheit = obj.windChillFahrenheit;
    }

    /**
     * Returns the description of the wind.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the direction of the wind.
     */
    public String getDirection() {
        return this.direction;
    }

    /**
     * Returns the wind speed in MPH.
     */
    public Double getSpeedMPH() {
        return this.speedMPH;
    }

    /**
     * Returns the wind gust speed in MPH.
     */
    public Double getGustSpeedMPH() {
        return this.gustSpeedMPH;
    }

    /**
     * Returns the direction in degrees of the wind.
     */
    public String getDirectionDegrees() {
        return this.directionDegrees;
    }

    /**
     * Returns the feelslike wind chill.
     */
    public String getWindChillFahrenheit() {
        return this.windChillFahrenheit;
    }
    
    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }

        // The instanceof check alone already rejects null. Field comparison is delegated to
        // matchesFields.
        if ((obj == null) || !(obj instanceof WindData)) {
            return false;
        }

        return matchesFields((WindData)obj);
    }
    
    /**
     * @return <b>true</b> if the two objects have identical properties, <b>false</b> otherwise.
     */
    public final boolean matchesFields(WindData m) {
        if (this == m) {
            return true;
        }
        
        if (m == null) {
            return false;
        }

        // Both null is a match. A null on one side returns false before equals could be called on
        // null.
        if ((this.description== null) && (m.description == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.description != null) && (m.description == null)) {
                return false;
            }
            
            if ((m.description != null) && (this.description == null)) {
                return false;
            }

            if (!this.description.equals(m.description)) {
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
        
        if ((this.speedMPH == null) && (m.speedMPH == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.speedMPH != null) && (m.speedMPH == null)) {
                return false;
            }
            
            if ((m.speedMPH != null) && (this.speedMPH == null)) {
                return false;
            }

            // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0.
            if (!this.speedMPH.equals(m.speedMPH)) {
                return false;
            }
        }
        
        if ((this.gustSpeedMPH == null) && (m.gustSpeedMPH == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.gustSpeedMPH != null) && (m.gustSpeedMPH == null)) {
                return false;
            }
            
            if ((m.gustSpeedMPH != null) && (this.gustSpeedMPH == null)) {
                return false;
            }

            if (!this.gustSpeedMPH.equals(m.gustSpeedMPH)) {
                return false;
            }
        }
        
        if ((this.directionDegrees == null) && (m.directionDegrees == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.directionDegrees != null) && (m.directionDegrees == null)) {
                return false;
            }
            
            if ((m.directionDegrees != null) && (this.directionDegrees == null)) {
                return false;
            }

            if (!this.directionDegrees.equals(m.directionDegrees)) {
                return false;
            }
        }
        
        if ((this.windChillFahrenheit == null) && (m.windChillFahrenheit == null)) {
            // Field values match, continue to compare
        } else {
            if ((this.windChillFahrenheit != null) && (m.windChillFahrenheit == null)) {
                return false;
            }
            
            if ((m.windChillFahrenheit != null) && (this.windChillFahrenheit == null)) {
                return false;
            }

            // The wind chill is compared as text, not as a number.
            if (!this.windChillFahrenheit.equals(m.windChillFahrenheit)) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Returns hashcode of the object
     */
    @Override
    public int hashCode() {
       // The hash covers all six fields compared in matchesFields, in the same order.
       return Arrays.hashCode(new Object[] { description, direction, speedMPH, gustSpeedMPH, directionDegrees, windChillFahrenheit });
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        String str = "";

        try {
            // Serialization errors are swallowed, and an empty string is returned.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return str;
    }

}
