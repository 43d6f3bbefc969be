/*
 * Holds a location's name, address and coordinates as a plain value object that Jackson can read
 * and write through its public fields and getters. Equality and hashing are based on all four
 * fields, and toString renders the object as JSON text.
 */
package org.valnomex.service.reminders;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * This class specifies infomation related to a location
 * <div v="id" value="LocationInfo" />
 */

@JsonAutoDetect 
public class LocationInfo 
{
    
    /* Name of the location */
    public String name; 
    /* Address related to the name */
    public String address; 
    /* Latitude of the location */
    public Double latitude; 
    /* Longitude of the location */
    public Double longitude; 
    

    /**
     * Get the name of the location 
     */
    public String getName () { return name; }
    
    /**
     * Get the address related with the name 
     */
    public String getAddress () { return address; }
    
    /**
     * Get the latitude of the location 
     */
    public Double getLatitude () { return latitude; }
    
    /**
     * Get the longitude of the location 
     */
    public Double getLongitude () { return longitude; }
    
    

    /**
     * Two instances are equal when every field pair is either both null or equal by its own
     * equals. The fields are checked in the order name, address, latitude, longitude, and the
     * method returns at the first mismatch; instanceof also admits subclass instances.
     */
    @Override 
    public boolean equals (Object obj) 
    {
        if (obj == null || !(obj instanceof LocationInfo))
        {
            return false;
        }

        LocationInfo __other = (LocationInfo) obj;

        if (__other == null)
        {
            return false;
        }

		boolean __equalName;
		boolean __nameOne = this.name != null;
		boolean __nameTwo = __other.name != null;

		if (__nameOne || __nameTwo)
		{
		    if (__nameOne && __nameTwo)
		    {
		        // String.equals is case-sensitive, so "Park" and "park" make the locations
		        // unequal.
		        __equalName = this.name.equals(__other.name);
		    }
		    else
		    {
		        __equalName = false;
		    }
		}
		else
		{
		    __equalName = true;
		}

		if (!__equalName)
		{
		    return false;
		}
		boolean __equalAddress;
		boolean __addressOne = this.address != null;
		boolean __addressTwo = __other.address != null;

		if (__addressOne || __addressTwo)
		{
		    if (__addressOne && __addressTwo)
		    {
		        __equalAddress = this.address.equals(__other.address);
		    }
		    else
		    {
		        __equalAddress = false;
		    }
		}
		else
		{
		    __equalAddress = true;
		}

		if (!__equalAddress)
		{
		    return false;
		}
		boolean __equalLatitude;
		boolean __latitudeOne = this.latitude != null;
		boolean __latitudeTwo = __other.latitude != null;

		if (__latitudeOne || __latitudeTwo)
		{
		    if (__latitudeOne && __latitudeTwo)
		    {
		        // Double.equals compares bit patterns, so two NaN latitudes count as equal while
		        // 0.0 and -0.0 do not.
		        __equalLatitude = this.latitude.equals(__other.latitude);
		    }
		    else
		    {
		        __equalLatitude = false;
		    }
		}
		else
		{
		    __equalLatitude = true;
		}

		if (!__equalLatitude)
		{
		    return false;
		}
		boolean __equalLongitude;
		boolean __longitudeOne = this.longitude != null;
		boolean __longitudeTwo = __other.longitude != null;

		if (__longitudeOne || __longitudeTwo)
		{
		    if (__longitudeOne && __longitudeTwo)
		    {
		        __equalLongitude = this.longitude.equals(__other.longitude);
		    }
		    else
		    {
		        __equalLongitude = false;
		    }
		}
		else
		{
		    __equalLongitude = true;
		}

		if (!__equalLongitude)
		{
		    return false;
		}
		
        return true;
    }

    /**
     * A new ObjectMapper is built on each call; if writing fails, the exception is dropped and the
     * empty initial value is returned instead of an error.
     */
    @Override  
    public String  toString()  
    {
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

    /**
     * Hashes the same four fields that equals compares, in the same order, so equal objects give
     * equal hashes; a null field contributes 0.
     */
    @Override
    public int hashCode () 
    {
        return Arrays.hashCode(new Object[]{name, address, latitude, longitude});
    }

}
