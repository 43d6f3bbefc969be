package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This class specifies the input for reminders by time functionality
 * <div v="id" value="ReminderByTimeInput" />
 */

@JsonAutoDetect 
public class ReminderByTimeInput 
{
    /* The time specified for the reminder in milliseconds */
    public Long time; 
    /* In case the date is specified for example tomorrow the specific date time in milliseconds */
    public Long date; 
    /* Message specified for the reminder */
    public String message; 
    

    /**
     * Get the time specified for the reminder in milliseconds 
     */
    public Long getTime () { return time; }
    
    /**
     * In case the date is specified for example tomorrow the specific date time in milliseconds 
     */
    public Long getDate () { return date; }
    
    /**
     * Get the message specified for the reminder 
     */
    public String getMessage () { return message; }
    
    

    /**
     * Compares time, date and message in that order. Two nulls are equal, one null is not, and the
     * first mismatch returns false.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        // instanceof handles null and also lets subclass instances through, so the later check on
        // __other is redundant.
        if (obj == null || !(obj instanceof ReminderByTimeInput))
        {
            return false;
        }

        ReminderByTimeInput __other = (ReminderByTimeInput) obj;

        if (__other == null)
        {
            return false;
        }

		// time is a Long, so equals compares exact millisecond values. Null on only one side makes
		// the objects unequal.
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
		// date follows the same rules as time, and a missing date on both sides counts as equal.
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
		
        return true;
    }

    @Override  
    public String  toString()  
    {
    	// An empty string stands in for the JSON text whenever serialization throws.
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
        // Hashes exactly the fields equals uses. Arrays.hashCode accepts nulls, hashing each as 0.
        return Arrays.hashCode(new Object[]{time, date, message});
    }

}
