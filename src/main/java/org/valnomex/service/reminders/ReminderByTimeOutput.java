package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * This class specifies the output of reminder by time functionality
 * <div v="id" value="ReminderByTimeOutput" />
 */

@JsonAutoDetect 
public class ReminderByTimeOutput extends PlatformResponse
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
     * Compares time, date and message. Two nulls are equal and one null is unequal, and the first
     * difference returns false.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        // instanceof returns false for null and true for subclasses of ReminderByTimeOutput.
        if (obj == null || !(obj instanceof ReminderByTimeOutput))
        {
            return false;
        }

        ReminderByTimeOutput __other = (ReminderByTimeOutput) obj;

        if (__other == null)
        {
            return false;
        }

		// Exact Long comparison in milliseconds, so any difference at all makes the objects
		// unequal.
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
    	// Jackson errors are swallowed, and callers receive an empty string instead of an
    	// exception.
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
        // Uses the same three local fields that equals compares.
        return Arrays.hashCode(new Object[]{time, date, message});
    }

}
