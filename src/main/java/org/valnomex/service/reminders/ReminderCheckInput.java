/*
 * Carries a start and end date as nullable Long values for a reminder check request, compares and
 * hashes by both values, and renders itself as JSON through Jackson.
 */
package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This class specifies the input for reminder check functionality
 * <div v="id" value="ReminderCheckInput" />
 */

@JsonAutoDetect 
public class ReminderCheckInput 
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
     * Each date matches when both sides are null or both hold equal values; startDate is checked
     * first and a mismatch returns at once. For example, start 1000 with end null equals start
     * 1000 with end null, but not start 1000 with end 2000.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        if (obj == null || !(obj instanceof ReminderCheckInput))
        {
            return false;
        }

        ReminderCheckInput __other = (ReminderCheckInput) obj;

        if (__other == null)
        {
            return false;
        }

		boolean __equalStartDate;
		boolean __startDateOne = this.startDate != null;
		boolean __startDateTwo = __other.startDate != null;

		if (__startDateOne || __startDateTwo)
		{
		    if (__startDateOne && __startDateTwo)
		    {
		        // Long.equals compares the numeric values, so two distinct Long objects holding
		        // 5000 are equal, which a reference comparison with == would not guarantee.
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
    	// Stays as the result when the mapper throws, since the catch block leaves it unchanged.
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
        return Arrays.hashCode(new Object[]{startDate, endDate});
    }

}
