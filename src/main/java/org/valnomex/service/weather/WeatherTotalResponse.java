/*
 * Bundles a full weather answer for one location: sunrise and sunset times, the current condition,
 * a forecast list, location suggestions and the searched location text, plus the action field
 * inherited from PlatformResponse. Instances are plain data holders, filled through public fields
 * or by Jackson. clone uses the private copy constructor, which copies references, so a copy
 * shares the lists and the condition object. equals walks the seven fields in declaration order
 * and stops at the first mismatch. hashCode hashes the same seven fields, and toString renders the
 * object as JSON with the shared lenient mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * WeatherTotalResponse complete weather data and information about the location.
 *
 */
@JsonAutoDetect
public class WeatherTotalResponse extends PlatformResponse {
    /**
     * Shared by every instance and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The time of sunrise.
     */
    public  Long                    sunriseTime;
    /**
     * The time of sunset.
     */
    public  Long                    sunsetTime;
    /**
     * The current condition.
     */
    public  CurrentCondition        currCondition;
    /**
     * A list of forecasts.
     */
    public  List<ForecastReport>    forecast;
    /**
     * Location suggestions.
     */
    public  List<ResultInfo>        gpsSuggestions;
    /**
     * A string representation of the location that was searched for.
     */
    public  String                  searchedLocation;

    /**
     * Returns a copy of this object; field values are shared, not copied.
     */
    @Override
    public Object clone() {
        // A shallow copy: the forecast and suggestion lists and the CurrentCondition object are
        // the same instances as in this object, so mutating them through the clone also changes
        // the original.
        WeatherTotalResponse obj = new WeatherTotalResponse(this);
        
        return obj;
    }
    
    /**
     * The null constructor.
     */
    public WeatherTotalResponse() {
    }
    
    /**
     * Constructor with field assignment.
     */
    private WeatherTotalResponse(WeatherTotalResponse obj) {
        // Every field, including the inherited action, must be listed here. A field left out stays
        // null in the clone, so equals between the clone and a source with a non-null value for
        // that field returns false.
        this.sunriseTime      = obj.sunriseTime;
        this.sunsetTime       = obj.sunsetTime;
        this.currCondition    = obj.currCondition;
        this.forecast         = obj.forecast;
        this.gpsSuggestions   = obj.gpsSuggestions;
        this.searchedLocation = obj.searchedLocation;
        this.action           = obj.action;
    }
    /**
     * Return the sunrise time.
     */
    public Long getSunriseTime() {
        return sunriseTime;
    }
    /**
     * Return the sunset time.
     */
    public Long getSunsetTime() {
        return sunsetTime;
    }
    /**
     * Return the current condition.
     */
    public CurrentCondition getCurrCondition() {
        // Returns the stored instance, not a copy.
        return currCondition;
    }
    /**
     * Return the forecasts.
     */
    public List<ForecastReport> getForecast() {
        // Returns the stored list, so changing it changes this object's equality and hash code.
        return forecast;
    }
    /**
     * Return the gps suggestions.
     */
    public List<ResultInfo> getGpsSuggestions() {
        return gpsSuggestions;
    }
    /**
     * Return the location string that was searched.
     */
    public String getSearchedLocation() {
        return searchedLocation;
    }

    /**
     * @return true if both objects are equal (value compare).
     */
    @Override
    public boolean equals(Object obj) {
        
        // Identity short-cut; the same reference needs no field comparison.
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }

        // A subclass instance also passes this check and is compared on these seven fields alone.
        if (obj instanceof WeatherTotalResponse) {
            WeatherTotalResponse otherObj = (WeatherTotalResponse)obj;
            if (this == otherObj) {
                return true;
            }
            
            if (otherObj == null) {
                return false;
            }
            
            // Each field follows one rule: both null is a match, exactly one null is a mismatch,
            // and otherwise the values are compared. For example, 100L here against null there
            // returns false at the first inner check, while 100L against 100L falls through to the
            // next field.
            if ((this.sunriseTime == null) && (otherObj.sunriseTime == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.sunriseTime != null) && (otherObj.sunriseTime == null)) {
                    return false;
                }
                
                if ((otherObj.sunriseTime != null) && (this.sunriseTime == null)) {
                    return false;
                }
                
                // Both are non-null here, and Long.equals compares the numbers, not the
                // references.
                if (!this.sunriseTime.equals(otherObj.sunriseTime)) {
                    return false;
                }
            }
            
            if ((this.sunsetTime == null) && (otherObj.sunsetTime == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.sunsetTime != null) && (otherObj.sunsetTime == null)) {
                    return false;
                }
                
                if ((otherObj.sunsetTime != null) && (this.sunsetTime == null)) {
                    return false;
                }
                
                if (!this.sunsetTime.equals(otherObj.sunsetTime)) {
                    return false;
                }
            }
            
            // currCondition is compared with sameFieldsAs rather than equals, so
            // CurrentCondition's field-by-field rule decides this step, while hashCode below calls
            // CurrentCondition's own hashCode.
            if ((this.currCondition == null) && (otherObj.currCondition == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.currCondition != null) && (otherObj.currCondition == null)) {
                    return false;
                }
                
                if ((otherObj.currCondition != null) && (this.currCondition == null)) {
                    return false;
                }
                
                if (! this.currCondition.sameFieldsAs(otherObj.currCondition)) {
                    return false;
                }
            }
            
            // List.equals needs the same length and pairwise-equal ForecastReport entries in the
            // same order. A null list and an empty list do not match, because exactly one of them
            // is null.
            if ((this.forecast == null) && (otherObj.forecast == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.forecast != null) && (otherObj.forecast == null)) {
                    return false;
                }
                
                if ((otherObj.forecast != null) && (this.forecast == null)) {
                    return false;
                }
                
                if (!this.forecast.equals(otherObj.forecast)) {
                    return false;
                }
            }
            
            // The suggestion lists follow the same order-sensitive List.equals rule as the
            // forecasts.
            if ((this.gpsSuggestions == null) && (otherObj.gpsSuggestions == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.gpsSuggestions != null) && (otherObj.gpsSuggestions == null)) {
                    return false;
                }
                
                if ((otherObj.gpsSuggestions != null) && (this.gpsSuggestions == null)) {
                    return false;
                }
                
                if (!this.gpsSuggestions.equals(otherObj.gpsSuggestions)) {
                    return false;
                }
            }
            
            // String.equals is case-sensitive, so "Paris" and "paris" make the objects unequal.
            if ((this.searchedLocation == null) && (otherObj.searchedLocation == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.searchedLocation != null) && (otherObj.searchedLocation == null)) {
                    return false;
                }
                
                if ((otherObj.searchedLocation != null) && (this.searchedLocation == null)) {
                    return false;
                }
                
                if (!this.searchedLocation.equals(otherObj.searchedLocation)) {
                    return false;
                }
            }
            
            // The inherited action is compared last, using the equals of its type as declared in
            // PlatformResponse.
            if ((this.action == null) && (otherObj.action == null)) {
                // Field values match, continue to compare
            } else {
                if ((this.action != null) && (otherObj.action == null)) {
                    return false;
                }
                
                if ((otherObj.action != null) && (this.action == null)) {
                    return false;
                }
                
                if (!this.action.equals(otherObj.action)) {
                    return false;
                }
            }

            // All seven fields matched.
            return true;
        } else {
            // An object of any other type is never equal.
            return false;
        }
    }

    /**
     * Returns hashcode of the object
     */
    @Override
    public int hashCode() {
       // Arrays.hashCode combines the seven fields in the same order that equals checks them, and
       // a null field counts as 0. The result changes when a stored list is mutated, so an
       // instance used as a hash key must not have its lists changed.
       return Arrays.hashCode(new Object[] { sunriseTime, sunsetTime, currCondition, forecast, gpsSuggestions, searchedLocation, action });
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        String str = "";
        
        try {
            // Jackson writes the public fields and getters as JSON; any exception is swallowed.
            str = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        // The empty string when serialization failed, otherwise the JSON text.
        return str;
    }

}
