package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;

/**
 * This class specifies the input for reminders by location functionality
 * <div v="id" value="ReminderByLocationInput" />
 */

@JsonAutoDetect 
public class ReminderByLocationInput 
{
    /* Name or address of location */
    public String location; 
    /* In case a specific location is specified add all reminders that are to that location */
    public Boolean toFlag; 
    /* Message for the reminder */
    public String message; 
    /* Gps coordinates */
    public GpsData localGps; 
    /* Time of reminder in milliseconds */
    public Long time; 
    /* In case the date is specified for example tomorrow the specific date time in milliseconds */
    public Long date; 
    

    /**
     * Get the name or address of location 
     */
    public String getLocation () { return location; }
    
    /**
     * In case a specific location is specified add all reminders that 
     * are to that location 
     */
    public Boolean getToFlag () { return toFlag; }
    
    /**
     * Get the message for the reminder 
     */
    public String getMessage () { return message; }
    
    /**
     * Get the Gps coordinates 
     */
    public GpsData getLocalGps () { return localGps; }
    
    /**
     * Get the time of reminder in milliseconds 
     */
    public Long getTime () { return time; }
    
    /**
     * In case the date is specified for example tomorrow the specific date time in milliseconds 
     */
    public Long getDate () { return date; }
    
    

    /**
     * Equality covers all six fields. Two nulls count as a match and one null as a mismatch.
     * localGps is compared through GpsData.equalFields rather than equals.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        // instanceof already rejects null and admits subclasses, so the later null check on
        // __other can never fire.
        if (obj == null || !(obj instanceof ReminderByLocationInput))
        {
            return false;
        }

        ReminderByLocationInput __other = (ReminderByLocationInput) obj;

        if (__other == null)
        {
            return false;
        }

		// Each field follows the same three cases: both set, so compare values; only one set, so
		// unequal; neither set, so equal. The first unequal field ends the method.
		boolean __equalLocation;
		boolean __locationOne = this.location != null;
		boolean __locationTwo = __other.location != null;

		if (__locationOne || __locationTwo)
		{
		    if (__locationOne && __locationTwo)
		    {
		        __equalLocation = this.location.equals(__other.location);
		    }
		    else
		    {
		        __equalLocation = false;
		    }
		}
		else
		{
		    __equalLocation = true;
		}

		if (!__equalLocation)
		{
		    return false;
		}
		// Boolean.equals compares values, so Boolean.TRUE equals any other true Boolean, while
		// null differs from false.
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
		// GpsData is matched with equalFields, not equals. Any change to how GpsData defines field
		// equality changes the result here.
		boolean __equalLocalGps;
		boolean __localGpsOne = this.localGps != null;
		boolean __localGpsTwo = __other.localGps != null;

		if (__localGpsOne || __localGpsTwo)
		{
		    if (__localGpsOne && __localGpsTwo)
		    {
		        __equalLocalGps = this.localGps.equalFields(__other.localGps);
		    }
		    else
		    {
		        __equalLocalGps = false;
		    }
		}
		else
		{
		    __equalLocalGps = true;
		}

		if (!__equalLocalGps)
		{
		    return false;
		}
		// time and date are compared as exact Long values, so two timestamps a single millisecond
		// apart are unequal.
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
    	// Serialization errors are swallowed, and toString then yields an empty string rather than
    	// throwing.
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
        // Hashes the same six fields that equals compares, in declaration order. Null entries hash
        // as 0.
        return Arrays.hashCode(new Object[]{location, toFlag, message, localGps, time, date});
    }

}
