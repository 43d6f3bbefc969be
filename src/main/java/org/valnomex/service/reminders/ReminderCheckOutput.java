/*
 * Carries the start and end date of a reminder check response as nullable Long values on top of
 * PlatformResponse. It compares and hashes by those two values and renders itself as JSON through
 * Jackson.
 */
package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * This class specifies the output of reminder check functionality
 * <div v="id" value="ReminderCheckOutput" />
 */

@JsonAutoDetect 
public class ReminderCheckOutput extends PlatformResponse
{
    /* Start Date for time range */
    public Long startDate; 
    /* End date for time range */
    public Long endDate; 
    

    /**
     * Get the start date for time range
     */
    public Long getStartDate () { return startDate; }
    
    /**
     * Get the end date for time range
     */
    public Long getEndDate () { return endDate; }
    
    

    /**
     * Only startDate and endDate decide equality; nothing declared in PlatformResponse is
     * compared, so two responses with the same dates are equal whatever else they inherit.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        if (obj == null || !(obj instanceof ReminderCheckOutput))
        {
            return false;
        }

        ReminderCheckOutput __other = (ReminderCheckOutput) obj;

        if (__other == null)
        {
            return false;
        }

		boolean __equalStartDate;
		boolean __startDateOne = this.startDate != null;
		boolean __startDateTwo = __other.startDate != null;

		// A null on one side and a value on the other, such as null versus 3000, makes the dates
		// unequal; two nulls count as equal.
		if (__startDateOne || __startDateTwo)
		{
		    if (__startDateOne && __startDateTwo)
		    {
		        __equalStartDate = this.startDate.equals(__other.startDate);
		    }
		    else
		    {
		        __equalStartDate = false;
		    }
		}
		else
		{
		    __equalStartDate = true;
		}

		if (!__equalStartDate)
		{
		    return false;
		}
		boolean __equalEndDate;
		boolean __endDateOne = this.endDate != null;
		boolean __endDateTwo = __other.endDate != null;

		if (__endDateOne || __endDateTwo)
		{
		    if (__endDateOne && __endDateTwo)
		    {
		        // Long.equals compares numeric values, so equal dates held in separate Long
		        // objects still match.
		        __equalEndDate = this.endDate.equals(__other.endDate);
		    }
		    else
		    {
		        __equalEndDate = false;
		    }
		}
		else
		{
		    __equalEndDate = true;
		}

		if (!__equalEndDate)
		{
		    return false;
		}
		
        return true;
    }

    @Override  
    public String  toString()  
    {
    	// A new ObjectMapper is created per call, and on a serialization failure the exception is
    	// discarded and this empty string is returned.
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
        return Arrays.hashCode(new Object[]{startDate, endDate});
    }

}
