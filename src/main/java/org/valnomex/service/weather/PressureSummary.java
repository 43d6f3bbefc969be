package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Summary of barometric pressure values
 */
@JsonAutoDetect
public class PressureSummary {
    /**
     * Shared mapper from JsonMappers.LENIENT, used only by toString.
     */
    private static final ObjectMapper mapper =
            JsonMappers.LENIENT.getObjectMapper();

    /** Minimum barometric pressure */
    public String minPressure;
    
    /** Mean barometric pressure */
    public String meanPressure;
    
    /** Maximum barometric pressure */
    public String maxPressure;
    
    /**
     * No-argument constructor; all three pressures start as null.
     */
    public PressureSummary() {}

    @Override
    public Object clone() {
        return new PressureSummary(this);
    }

    /**
     * The three fields are immutable Strings, so the copy shares nothing mutable with the source.
     */
    private PressureSummary(PressureSummary me) {
        this.minPressure = me.minPressure;
        this.meanPressure = me.meanPressure;
        this.maxPressure = me.maxPressure;
    }

    public String getMinPressure() {

        return this.minPressure;
    }

    public String getMeanPressure() {

        return this.meanPressure;
    }

    public String getMaxPressure() {

        return this.maxPressure;
    }

    /**
     * Determine if two PressureSummary objects represent the same data or not.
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
        if(!(obj instanceof PressureSummary)) {
            return false;
        }

        PressureSummary that = (PressureSummary) obj;

        // Only the type check happens here; fieldsEqual does the value comparison.
        return this.fieldsEqual(that);
    }

    /**
     * Determines if two objects have the same values or not.
     *
     * @param that the object to compare with
     *
     * @return true if all fields in both objects match exactly; otherwise false
     */
    public final boolean fieldsEqual(PressureSummary that) {

        // Public final comparison entry point; null gives false and the same instance gives true.
        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }

        // Pressures are compared as exact text, so "1013" and "1013.0" are not equal; null on both
        // sides is a match.
        if(this.minPressure != null || that.minPressure != null) {
            if(this.minPressure != null && that.minPressure == null) {
                return false;
            }
            if(that.minPressure != null && this.minPressure == null) {
                return false;
            }
            if(!this.minPressure.equals(that.minPressure)) {
                return false;
            }
        }

        if(this.meanPressure != null || that.meanPressure != null) {
            if(this.meanPressure != null && that.meanPressure == null) {
                return false;
            }
            if(that.meanPressure != null && this.meanPressure == null) {
                return false;
            }
            if(!this.meanPressure.equals(that.meanPressure)) {
                return false;
            }
        }

        if(this.maxPressure != null || that.maxPressure != null) {
            if(this.maxPressure != null && that.maxPressure == null) {
                return false;
            }
            if(that.maxPressure != null && this.maxPressure == null) {
                return false;
            }
            if(!this.maxPressure.equals(that.maxPressure)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Hash over min, mean and max in that order; nulls contribute 0.
        return Arrays.hashCode(new Object[] {
            this.minPressure,
            this.meanPressure,
            this.maxPressure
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
        // Non-null default returned when serialization throws.
        String string = "";

        try {
            string = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failure leaves the empty string
        }

        return string;
    }
}
