package org.valnomex.service.reminders;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * This class specifies the output for reminder by location functionality
 * <div v="id" value="ReminderByLocationOutput" />
 */

@JsonAutoDetect 
public class ReminderByLocationOutput extends PlatformResponse
{
    /* Message specified for the reminder */
    public String message; 
    /* In case the location is to specific flag is true otherwise false */
    public Boolean toFlag; 
    /* List of location of the reminder */
    public List<LocationInfo> locations; 
    /* Time of the reminder in milliseconds */
    public Long time; 
    /* In case the date is specified for example tomorrow the specific date time in milliseconds */
    public Long date; 
    

    /**
     * Get the message specified for the reminder 
     */
    public String getMessage () { return message; }
    
    /**
     * In case the location is to specific flag is true otherwise false 
     */
    public Boolean getToFlag () { return toFlag; }
    
    /**
     * Get the list of location of the reminder 
     */
    public List<LocationInfo> getLocations () { return locations; }
    
    /**
     * Get the time of the reminder in milliseconds 
     */
    public Long getTime () { return time; }
    
    /**
     * In case the date is specified for example tomorrow the specific date time in milliseconds 
     */
    public Long getDate () { return date; }
    
    

    /**
     * Compares message, toFlag, locations, time and date. For each one, two nulls match and one
     * null does not.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        // instanceof is false for null and true for subclasses, so the null test after the cast is
        // never reached with a null.
        if (obj == null || !(obj instanceof ReminderByLocationOutput))
        {
            return false;
        }

        ReminderByLocationOutput __other = (ReminderByLocationOutput) obj;

        if (__other == null)
        {
            return false;
        }

		boolean __equalMessage;
		boolean __messageOne = this.message != null;
		boolean __messageTwo = __other.message != null;

		if (__messageOne || __messageTwo)
		{
		    if (__messageOne && __messageTwo)
		    {
		        __equalMessage = this.message.equals(__other.message);
		    }
		    else
		    {
		        __equalMessage = false;
		    }
		}
		else
		{
		    __equalMessage = true;
		}

		if (!__equalMessage)
		{
		    return false;
		}
		boolean __equalToFlag;
		boolean __toFlagOne = this.toFlag != null;
		boolean __toFlagTwo = __other.toFlag != null;

		if (__toFlagOne || __toFlagTwo)
		{
		    if (__toFlagOne && __toFlagTwo)
		    {
		        __equalToFlag = this.toFlag.equals(__other.toFlag);
		    }
		    else
		    {
		        __equalToFlag = false;
		    }
		}
		else
		{
		    __equalToFlag = true;
		}

		if (!__equalToFlag)
		{
		    return false;
		}
		// List.equals is order-sensitive and compares elements with LocationInfo.equals. The same
		// locations in a different order make the outputs unequal, and two empty lists match.
		boolean __equalLocations;
		boolean __locationsOne = this.locations != null;
		boolean __locationsTwo = __other.locations != null;

		if (__locationsOne || __locationsTwo)
		{
		    if (__locationsOne && __locationsTwo)
		    {
		        __equalLocations = this.locations.equals(__other.locations);
		    }
		    else
		    {
		        __equalLocations = false;
		    }
		}
		else
		{
		    __equalLocations = true;
		}

		if (!__equalLocations)
		{
		    return false;
		}
		// time and date must be identical millisecond values to match.
		boolean __equalTime;
		boolean __timeOne = this.time != null;
		boolean __timeTwo = __other.time != null;

		if (__timeOne || __timeTwo)
		{
		    if (__timeOne && __timeTwo)
		    {
		        __equalTime = this.time.equals(__other.time);
		    }
		    else
		    {
		        __equalTime = false;
		    }
		}
		else
		{
		    __equalTime = true;
		}

		if (!__equalTime)
		{
		    return false;
		}
		boolean __equalDate;
		boolean __dateOne = this.date != null;
		boolean __dateTwo = __other.date != null;

		if (__dateOne || __dateTwo)
		{
		    if (__dateOne && __dateTwo)
		    {
		        __equalDate = this.date.equals(__other.date);
		    }
		    else
		    {
		        __equalDate = false;
		    }
		}
		else
		{
		    __equalDate = true;
		}

		if (!__equalDate)
		{
		    return false;
		}
		
        return true;
    }

    @Override  
    public String  toString()  
    {
    	// When Jackson fails, the exception is dropped and an empty string is returned. The JSON
    	// also includes whatever PlatformResponse exposes.
    	String tmpStr = "";
        
        try
        {
        	ObjectMapper tmpMapper = new ObjectMapper();
        	tmpStr = tmpMapper.writeValueAsString(this);
        }
        catch(Exception ex)
        {
        	// Do nothing here
        }
        
        return tmpStr;
    }

    @Override
    public int hashCode () 
    {
        // Uses the same fields that equals compares.
        return Arrays.hashCode(new Object[]{message, toFlag, locations, time, date});
    }

}
