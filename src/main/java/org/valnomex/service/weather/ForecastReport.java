/*
 * Holds one day's forecast as public, mutable fields, each also exposed by a getter, with no
 * checks on the values stored. Two reports are equal when all 21 fields match, and both-null
 * counts as a match. hashCode hashes the same 21 fields in the same order. clone builds a copy
 * through the private copy constructor, and toString writes the object as JSON through the single
 * static mapper. A new field has to be added by hand to the copy constructor, to equals and to
 * hashCode, or copies and comparisons will silently ignore it.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * High level model object that contains the forecast reported for a particular
 * day.
 */
@JsonAutoDetect
public class ForecastReport {

    /**
     * One ObjectMapper, taken from JsonMappers.LENIENT, is shared by every instance and used only by
     * toString, so changing that mapper changes how every report prints.
     */
    private static final ObjectMapper mapper =
            JsonMappers.LENIENT.getObjectMapper();
    
    /** Date string for this day */
    public String day;

    /** Forecast reported for the daytime */
    public String daytimeTextForecast;
    
    /** Forecast reported for the nighttime */
    public String nighttimeTextForecast;
    
    /** Chance of percipitation in the daytime */
    public String daytimeChanceOfPercipitation;

    /** Chance of percipitation in the nighttime */
    public String nighttimeChanceOfPercipitation;
    
    /** URL to an icon that represents the expected conditions for the daytime */
    public String daytimeIconURL;
    
    /** The forecasted conditions */
    public String conditions;
    
    /** Epoch time of the forecast */
    public Long epochTime;
    
    /** Maximum forecasted temperature */
    public Double tempHighF;
    
    /** Minimum forecasted temperature */
    public Double tempLowF;
    
    /** Average forecasted humidity */
    public Double avgHumidity;
    
    /** Maximum forecasted humidity */
    public Double maxHumidity;
    
    /** Minimum forecasted humidity */
    public Double minHumidity;
    
    /** Average forecasted wind */
    public WindForecast avgWind;
    
    /** Maximum forecasted wind */
    public WindForecast maxWind;
    
    /** Snow fall expected for the daytime */
    public String snowFallDay;

    /** Snow fall expected for the nighttime */
    public String snowFallNight;
    
    /** Quantitative Percipitation Forecast in the daytime */
    public String qpfDay;
    
    /** Quantitative Percipitation Forecast in the nighttime */
    public String qpfNight;
    
    /** URL to an icon that represents the expected conditions for the nighttime */
    public String nighttimeIconURL;
    
    /** The time zone of the location */
    public String timezone;
    
    /**
     * Leaves every field null, which is the normal starting state. equals and hashCode both accept
     * null in every field, so an empty report can still be compared and hashed.
     */
    public ForecastReport() {}

    /**
     * Does not call super.clone and the class does not implement Cloneable, so no
     * CloneNotSupportedException can arise. Callers get an Object back and must cast it to
     * ForecastReport.
     */
    @Override
    public Object clone() {
        // The copy shares the same avgWind and maxWind objects with the original. A change made to
        // one of those wind objects is seen by both reports, while reassigning a field on one
        // report does not affect the other.
        return new ForecastReport(this);
    }

    /**
     * Copies the fields one by one by reference. The strings, Long and Double values cannot be
     * changed, so sharing them is harmless, but the two WindForecast references point to the same
     * objects as in the source report.
     */
    private ForecastReport(ForecastReport me) {
        this.day = me.day;
        this.daytimeTextForecast = me.daytimeTextForecast;
        this.nighttimeTextForecast = me.nighttimeTextForecast;
        this.daytimeChanceOfPercipitation = me.daytimeChanceOfPercipitation;
        this.nighttimeChanceOfPercipitation = me.nighttimeChanceOfPercipitation;
        this.daytimeIconURL = me.daytimeIconURL;
        this.conditions = me.conditions;
        this.epochTime = me.epochTime;
        this.tempHighF = me.tempHighF;
        this.tempLowF = me.tempLowF;
        this.avgHumidity = me.avgHumidity;
        this.maxHumidity = me.maxHumidity;
        this.minHumidity = me.minHumidity;
        this.avgWind = me.avgWind;
        this.maxWind = me.maxWind;
        this.snowFallDay = me.snowFallDay;
        this.snowFallNight = me.snowFallNight;
        this.qpfDay = me.qpfDay;
        this.qpfNight = me.qpfNight;
        this.nighttimeIconURL = me.nighttimeIconURL;
        this.timezone = me.timezone;
    }

    /**
     * Each getter returns the public field directly, so a value written straight into the field is
     * what the getter returns next.
     */
    public String getDay() {

        return this.day;
    }

    public String getDaytimeTextForecast() {

        return this.daytimeTextForecast;
    }

    public String getNighttimeTextForecast() {

        return this.nighttimeTextForecast;
    }

    public String getDaytimeChanceOfPercipitation() {

        return this.daytimeChanceOfPercipitation;
    }

    public String getNighttimeChanceOfPercipitation() {

        return this.nighttimeChanceOfPercipitation;
    }

    public String getDaytimeIconURL() {

        return this.daytimeIconURL;
    }

    public String getConditions() {

        return this.conditions;
    }

    /**
     * Returns a boxed Long that may be null. Assigning the result to a primitive long throws
     * NullPointerException when no epoch time was set.
     */
    public Long getEpochTime() {

        return this.epochTime;
    }

    /**
     * Returns a boxed Double that may be null, so unboxing the result needs a null check first, as
     * with getTempLowF and the humidity getters.
     */
    public Double getTempHighF() {

        return this.tempHighF;
    }

    public Double getTempLowF() {

        return this.tempLowF;
    }

    public Double getAvgHumidity() {

        return this.avgHumidity;
    }

    public Double getMaxHumidity() {

        return this.maxHumidity;
    }

    public Double getMinHumidity() {

        return this.minHumidity;
    }

    public WindForecast getAvgWind() {

        return this.avgWind;
    }

    public WindForecast getMaxWind() {

        return this.maxWind;
    }

    public String getSnowFallDay() {

        return this.snowFallDay;
    }

    public String getSnowFallNight() {

        return this.snowFallNight;
    }

    public String getQpfDay() {

        return this.qpfDay;
    }

    public String getQpfNight() {

        return this.qpfNight;
    }

    public String getNighttimeIconURL() {

        return this.nighttimeIconURL;
    }

    public String getTimezone() {

        return this.timezone;
    }

    /**
     * Determine if two ForecastReport objects represent the same data or not.
     * Note that this only tests the fields in this object.
     *
     * @param obj the object to compare against
     *
     * @return <code>true</code> if both objects have the same fields
     */
    @Override
    public boolean equals(Object obj) {

        // The identity test is a shortcut that returns at once. The instanceof test below lets a
        // subclass instance compare equal to a ForecastReport when all its fields match.
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(!(obj instanceof ForecastReport)) {
            return false;
        }

        ForecastReport that = (ForecastReport) obj;

        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }

        // Every field uses the same three-step pattern, and the block is skipped when both sides
        // are null, so two null days count as a match. For example, this.day "Mon" and that.day
        // null returns false at the first check, null against "Mon" returns false at the second,
        // and "Mon" against "Tue" returns false at the equals call.
        if(this.day != null || that.day != null) {
            if(this.day != null && that.day == null) {
                return false;
            }
            if(that.day != null && this.day == null) {
                return false;
            }
            // The checks above guarantee that this.day is non-null by the time this line runs, so
            // the equals call cannot throw NullPointerException.
            if(!this.day.equals(that.day)) {
                return false;
            }
        }

        if(this.daytimeTextForecast != null || that.daytimeTextForecast != null) {
            if(this.daytimeTextForecast != null && that.daytimeTextForecast == null) {
                return false;
            }
            if(that.daytimeTextForecast != null && this.daytimeTextForecast == null) {
                return false;
            }
            if(!this.daytimeTextForecast.equals(that.daytimeTextForecast)) {
                return false;
            }
        }

        if(this.nighttimeTextForecast != null || that.nighttimeTextForecast != null) {
            if(this.nighttimeTextForecast != null && that.nighttimeTextForecast == null) {
                return false;
            }
            if(that.nighttimeTextForecast != null && this.nighttimeTextForecast == null) {
                return false;
            }
            if(!this.nighttimeTextForecast.equals(that.nighttimeTextForecast)) {
                return false;
            }
        }

        if(this.daytimeChanceOfPercipitation != null || that.daytimeChanceOfPercipitation != null) {
            if(this.daytimeChanceOfPercipitation != null && that.daytimeChanceOfPercipitation == null) {
                return false;
            }
            if(that.daytimeChanceOfPercipitation != null && this.daytimeChanceOfPercipitation == null) {
                return false;
            }
            if(!this.daytimeChanceOfPercipitation.equals(that.daytimeChanceOfPercipitation)) {
                return false;
            }
        }

        if(this.nighttimeChanceOfPercipitation != null || that.nighttimeChanceOfPercipitation != null) {
            if(this.nighttimeChanceOfPercipitation != null && that.nighttimeChanceOfPercipitation == null) {
                return false;
            }
            if(that.nighttimeChanceOfPercipitation != null && this.nighttimeChanceOfPercipitation == null) {
                return false;
            }
            if(!this.nighttimeChanceOfPercipitation.equals(that.nighttimeChanceOfPercipitation)) {
                return false;
            }
        }

        if(this.daytimeIconURL != null || that.daytimeIconURL != null) {
            if(this.daytimeIconURL != null && that.daytimeIconURL == null) {
                return false;
            }
            if(that.daytimeIconURL != null && this.daytimeIconURL == null) {
                return false;
            }
            if(!this.daytimeIconURL.equals(that.daytimeIconURL)) {
                return false;
            }
        }

        if(this.conditions != null || that.conditions != null) {
            if(this.conditions != null && that.conditions == null) {
                return false;
            }
            if(that.conditions != null && this.conditions == null) {
                return false;
            }
            if(!this.conditions.equals(that.conditions)) {
                return false;
            }
        }

        // Long.equals compares the numeric values, so two separately boxed Long objects that both
        // hold the same value match here, where == could report them as different.
        if(this.epochTime != null || that.epochTime != null) {
            if(this.epochTime != null && that.epochTime == null) {
                return false;
            }
            if(that.epochTime != null && this.epochTime == null) {
                return false;
            }
            if(!this.epochTime.equals(that.epochTime)) {
                return false;
            }
        }

        // Double.equals compares bit patterns. Two NaN values therefore count as equal, while 0.0
        // and -0.0 do not, which is the opposite of what the == operator gives for both cases.
        if(this.tempHighF != null || that.tempHighF != null) {
            if(this.tempHighF != null && that.tempHighF == null) {
                return false;
            }
            if(that.tempHighF != null && this.tempHighF == null) {
                return false;
            }
            if(!this.tempHighF.equals(that.tempHighF)) {
                return false;
            }
        }

        if(this.tempLowF != null || that.tempLowF != null) {
            if(this.tempLowF != null && that.tempLowF == null) {
                return false;
            }
            if(that.tempLowF != null && this.tempLowF == null) {
                return false;
            }
            if(!this.tempLowF.equals(that.tempLowF)) {
                return false;
            }
        }

        if(this.avgHumidity != null || that.avgHumidity != null) {
            if(this.avgHumidity != null && that.avgHumidity == null) {
                return false;
            }
            if(that.avgHumidity != null && this.avgHumidity == null) {
                return false;
            }
            if(!this.avgHumidity.equals(that.avgHumidity)) {
                return false;
            }
        }

        if(this.maxHumidity != null || that.maxHumidity != null) {
            if(this.maxHumidity != null && that.maxHumidity == null) {
                return false;
            }
            if(that.maxHumidity != null && this.maxHumidity == null) {
                return false;
            }
            if(!this.maxHumidity.equals(that.maxHumidity)) {
                return false;
            }
        }

        if(this.minHumidity != null || that.minHumidity != null) {
            if(this.minHumidity != null && that.minHumidity == null) {
                return false;
            }
            if(that.minHumidity != null && this.minHumidity == null) {
                return false;
            }
            if(!this.minHumidity.equals(that.minHumidity)) {
                return false;
            }
        }

        // The wind objects are compared with WindForecast.matchesFields rather than equals.
        // hashCode below, by contrast, feeds avgWind and maxWind into Arrays.hashCode, which uses
        // their own hashCode methods.
        if(this.avgWind != null || that.avgWind != null) {
            if(this.avgWind != null && that.avgWind == null) {
                return false;
            }
            if(that.avgWind != null && this.avgWind == null) {
                return false;
            }
            if(!this.avgWind.matchesFields(that.avgWind)) {
                return false;
            }
        }

        if(this.maxWind != null || that.maxWind != null) {
            if(this.maxWind != null && that.maxWind == null) {
                return false;
            }
            if(that.maxWind != null && this.maxWind == null) {
                return false;
            }
            if(!this.maxWind.matchesFields(that.maxWind)) {
                return false;
            }
        }

        if(this.snowFallDay != null || that.snowFallDay != null) {
            if(this.snowFallDay != null && that.snowFallDay == null) {
                return false;
            }
            if(that.snowFallDay != null && this.snowFallDay == null) {
                return false;
            }
            if(!this.snowFallDay.equals(that.snowFallDay)) {
                return false;
            }
        }

        if(this.snowFallNight != null || that.snowFallNight != null) {
            if(this.snowFallNight != null && that.snowFallNight == null) {
                return false;
            }
            if(that.snowFallNight != null && this.snowFallNight == null) {
                return false;
            }
            if(!this.snowFallNight.equals(that.snowFallNight)) {
                return false;
            }
        }

        if(this.qpfDay != null || that.qpfDay != null) {
            if(this.qpfDay != null && that.qpfDay == null) {
                return false;
            }
            if(that.qpfDay != null && this.qpfDay == null) {
                return false;
            }
            if(!this.qpfDay.equals(that.qpfDay)) {
                return false;
            }
        }

        if(this.qpfNight != null || that.qpfNight != null) {
            if(this.qpfNight != null && that.qpfNight == null) {
                return false;
            }
            if(that.qpfNight != null && this.qpfNight == null) {
                return false;
            }
            if(!this.qpfNight.equals(that.qpfNight)) {
                return false;
            }
        }

        if(this.nighttimeIconURL != null || that.nighttimeIconURL != null) {
            if(this.nighttimeIconURL != null && that.nighttimeIconURL == null) {
                return false;
            }
            if(that.nighttimeIconURL != null && this.nighttimeIconURL == null) {
                return false;
            }
            if(!this.nighttimeIconURL.equals(that.nighttimeIconURL)) {
                return false;
            }
        }

        if(this.timezone != null || that.timezone != null) {
            if(this.timezone != null && that.timezone == null) {
                return false;
            }
            if(that.timezone != null && this.timezone == null) {
                return false;
            }
            if(!this.timezone.equals(that.timezone)) {
                return false;
            }
        }

        // Reached only once all 21 field blocks have passed without returning false.
        return true;
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode treats a null element as 0 and folds each element in as 31 times the
        // running result plus the element's hash. Because of that, the order of this array
        // matters, and reports with all-null fields always get the same hash.
        return Arrays.hashCode(new Object[] {
            this.day,
            this.daytimeTextForecast,
            this.nighttimeTextForecast,
            this.daytimeChanceOfPercipitation,
            this.nighttimeChanceOfPercipitation,
            this.daytimeIconURL,
            this.conditions,
            this.epochTime,
            this.tempHighF,
            this.tempLowF,
            this.avgHumidity,
            this.maxHumidity,
            this.minHumidity,
            this.avgWind,
            this.maxWind,
            this.snowFallDay,
            this.snowFallNight,
            this.qpfDay,
            this.qpfNight,
            this.nighttimeIconURL,
            this.timezone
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
        // Starting from the empty string means the method returns "" rather than null whenever the
        // write fails, so callers can use the result without a null check.
        String string = "";

        try {
            // Every instance serializes through the same static mapper taken from
            // JsonMappers.LENIENT. Any exception thrown during the write, whether checked or
            // unchecked, is caught just below.
            string = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failure leaves the empty string
        }

        return string;
    }
}
