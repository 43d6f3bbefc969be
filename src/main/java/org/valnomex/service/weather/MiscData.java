package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Model object that holds additional weather measurements.
 */
@JsonAutoDetect
public class MiscData {
    /**
     * Shared mapper from JsonMappers.LENIENT, used only for toString.
     */
    private static final ObjectMapper mapper =
            JsonMappers.LENIENT.getObjectMapper();

    /** Visibility measured in miles */
    public Double visibilityInMiles;
    
    /** Solar radiation */
    public String solarRadiation;
    
    /** UV index */
    public String uv;
    
    /** Expected precipitation measured in Inches during the next hour, if any */
    public Double precipitationNextHourIN;
    
    /** Recorded precipitation measured in Inches during the day, if any */
    public Double precipitationTodayIN;
    
    /** Barometric pressure measured in Millibars */
    public String pressureMB;
    
    /** Barometric pressure trend */
    public String pressureTrend;
    
    /** Barometric pressure measured in Inches */
    public String pressureIN;
    
    /**
     * No-argument constructor; every measurement starts as null, meaning not reported.
     */
    public MiscData() {}

    @Override
    public Object clone() {
        // Returns a new MiscData built by the copy constructor, so Cloneable is not needed.
        return new MiscData(this);
    }

    /**
     * All fields are immutable Strings or Doubles, so this copy is fully independent of the
     * source.
     */
    private MiscData(MiscData me) {
        this.visibilityInMiles = me.visibilityInMiles;
        this.solarRadiation = me.solarRadiation;
        this.uv = me.uv;
        this.precipitationNextHourIN = me.precipitationNextHourIN;
        this.precipitationTodayIN = me.precipitationTodayIN;
        this.pressureMB = me.pressureMB;
        this.pressureTrend = me.pressureTrend;
        this.pressureIN = me.pressureIN;
    }

    public Double getVisibilityInMiles() {

        return this.visibilityInMiles;
    }

    public String getSolarRadiation() {

        return this.solarRadiation;
    }

    public String getUv() {

        return this.uv;
    }

    public Double getPrecipitationNextHourIN() {

        return this.precipitationNextHourIN;
    }

    public Double getPrecipitationTodayIN() {

        return this.precipitationTodayIN;
    }

    public String getPressureMB() {

        return this.pressureMB;
    }

    public String getPressureTrend() {

        return this.pressureTrend;
    }

    public String getPressureIN() {

        return this.pressureIN;
    }

    /**
     * Determine if two MiscData objects represent the same data or not.
     * Note that this only tests the fields in this object.
     *
     * @param obj the object to compare against
     *
     * @return <code>true</code> if both objects have the same fields
     */
    @Override
    public boolean equals(Object obj) {

        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(!(obj instanceof MiscData)) {
            return false;
        }

        MiscData that = (MiscData) obj;

        // Delegates to fieldsEqual after the type check; a subclass instance is compared only on
        // these fields.
        return this.fieldsEqual(that);
    }

    /**
     * Determines if two objects have the same values or not.
     *
     * @param that the object to compare with
     *
     * @return true if all fields in both objects match exactly; otherwise false
     */
    public final boolean fieldsEqual(MiscData that) {

        // Identity short-cut; a null argument returns false rather than throwing.
        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }

        // Double.equals matches NaN with NaN but treats 0.0 and -0.0 as different, so a visibility
        // of -0.0 does not equal one of 0.0.
        if(this.visibilityInMiles != null || that.visibilityInMiles != null) {
            if(this.visibilityInMiles != null && that.visibilityInMiles == null) {
                return false;
            }
            if(that.visibilityInMiles != null && this.visibilityInMiles == null) {
                return false;
            }
            if(!this.visibilityInMiles.equals(that.visibilityInMiles)) {
                return false;
            }
        }

        // String fields compare by exact text, so "5" and "5.0" differ even though they denote the
        // same number.
        if(this.solarRadiation != null || that.solarRadiation != null) {
            if(this.solarRadiation != null && that.solarRadiation == null) {
                return false;
            }
            if(that.solarRadiation != null && this.solarRadiation == null) {
                return false;
            }
            if(!this.solarRadiation.equals(that.solarRadiation)) {
                return false;
            }
        }

        if(this.uv != null || that.uv != null) {
            if(this.uv != null && that.uv == null) {
                return false;
            }
            if(that.uv != null && this.uv == null) {
                return false;
            }
            if(!this.uv.equals(that.uv)) {
                return false;
            }
        }

        // Two null forecasts for the next hour count as equal, meaning both unreported.
        if(this.precipitationNextHourIN != null || that.precipitationNextHourIN != null) {
            if(this.precipitationNextHourIN != null && that.precipitationNextHourIN == null) {
                return false;
            }
            if(that.precipitationNextHourIN != null && this.precipitationNextHourIN == null) {
                return false;
            }
            if(!this.precipitationNextHourIN.equals(that.precipitationNextHourIN)) {
                return false;
            }
        }

        if(this.precipitationTodayIN != null || that.precipitationTodayIN != null) {
            if(this.precipitationTodayIN != null && that.precipitationTodayIN == null) {
                return false;
            }
            if(that.precipitationTodayIN != null && this.precipitationTodayIN == null) {
                return false;
            }
            if(!this.precipitationTodayIN.equals(that.precipitationTodayIN)) {
                return false;
            }
        }

        if(this.pressureMB != null || that.pressureMB != null) {
            if(this.pressureMB != null && that.pressureMB == null) {
                return false;
            }
            if(that.pressureMB != null && this.pressureMB == null) {
                return false;
            }
            if(!this.pressureMB.equals(that.pressureMB)) {
                return false;
            }
        }

        if(this.pressureTrend != null || that.pressureTrend != null) {
            if(this.pressureTrend != null && that.pressureTrend == null) {
                return false;
            }
            if(that.pressureTrend != null && this.pressureTrend == null) {
                return false;
            }
            if(!this.pressureTrend.equals(that.pressureTrend)) {
                return false;
            }
        }

        if(this.pressureIN != null || that.pressureIN != null) {
            if(this.pressureIN != null && that.pressureIN == null) {
                return false;
            }
            if(that.pressureIN != null && this.pressureIN == null) {
                return false;
            }
            if(!this.pressureIN.equals(that.pressureIN)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Same field order as the copy constructor; null fields contribute 0.
        return Arrays.hashCode(new Object[] {
            this.visibilityInMiles,
            this.solarRadiation,
            this.uv,
            this.precipitationNextHourIN,
            this.precipitationTodayIN,
            this.pressureMB,
            this.pressureTrend,
            this.pressureIN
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
        // Empty string is returned whenever serialization fails.
        String string = "";

        try {
            string = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failure leaves the empty string
        }

        return string;
    }
}
