/*
 * Holds one theater's details as public fields that Jackson reads and writes, and adds getters, a
 * clone, value equality and a JSON toString. The copy constructor copies references, so a clone
 * shares its TheaterLocation and both lists with the source, and a change made through either one
 * shows in both. equals compares the seven fields in declaration order and passes the location to
 * TheaterLocation.equalsLocation. hashCode mixes the same seven fields, so objects that compare
 * equal also hash alike.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes the order in which toString writes the JSON keys; each key matches a public field name.
 */
@JsonPropertyOrder({
    "theaterId",
    "theaterName",
    "theaterLocation",
    "theaterPhoneNumber",
    "theaterTicketing",
    "theaterAttributes",
    "gps"
})
@JsonAutoDetect()
public class Theater
{

    // A single mapper shared by every instance; in this class only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String theaterId;
    public String theaterName;
    public TheaterLocation theaterLocation;
    public String theaterPhoneNumber;
    public String theaterTicketing;
    public List<String> theaterAttributes;
    public List<Double> gps;

    public Theater()
    {
    }

    // Builds the copy through the private constructor instead of calling super.clone, so no
    // CloneNotSupportedException can occur.
    public Object clone()
    {
        return new Theater(this);
    }

    // Shallow copy: the location and both lists are the same objects as in t, not duplicates.
    private Theater(Theater t)
    {
        theaterId = t.theaterId;
        theaterName = t.theaterName;
        theaterLocation = t.theaterLocation;
        theaterPhoneNumber = t.theaterPhoneNumber;
        theaterTicketing = t.theaterTicketing;
        theaterAttributes = t.theaterAttributes;
        gps = t.gps;
    }

    public String getTheaterId()
    {
        return theaterId;
    }

    public String getTheaterName()
    {
        return theaterName;
    }

    public TheaterLocation getTheaterLocation()
    {
        return theaterLocation;
    }

    public String getTheaterPhoneNumber()
    {
        return theaterPhoneNumber;
    }

    public String getTheaterTicketing()
    {
        return theaterTicketing;
    }

    public List<String> getTheaterAttributes()
    {
        return theaterAttributes;
    }

    public List<Double> getGps()
    {
        return gps;
    }

    // Two Theaters are equal when every field pair is equal or null on both sides. For example,
    // two instances that set only theaterName to "Rex" are equal, but one with a null phone number
    // and one with "x" are not.
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if((o instanceof Theater) == false)
            return false;
        Theater theater = (Theater)o;
        if(this == theater)
            return true;
        if(theater == null)
            return false;
        // A field that is null on both sides counts as equal
        if(theaterId != null || theater.theaterId != null)
        {
            if(theaterId != null && theater.theaterId == null)
                return false;
            if(theater.theaterId != null && theaterId == null)
                return false;
            // Both ids are non-null here, because the two checks above already returned for a
            // one-sided null, so this call cannot throw.
            if(!theaterId.equals(theater.theaterId))
                return false;
        }
        if(theaterName != null || theater.theaterName != null)
        {
            if(theaterName != null && theater.theaterName == null)
                return false;
            if(theater.theaterName != null && theaterName == null)
                return false;
            if(!theaterName.equals(theater.theaterName))
                return false;
        }
        if(theaterLocation != null || theater.theaterLocation != null)
        {
            if(theaterLocation != null && theater.theaterLocation == null)
                return false;
            if(theater.theaterLocation != null && theaterLocation == null)
                return false;
            // The location null checks above keep this call off a null receiver; equalsLocation
            // compares the five location fields directly, without repeating the type check.
            if(!theaterLocation.equalsLocation(theater.theaterLocation))
                return false;
        }
        if(theaterPhoneNumber != null || theater.theaterPhoneNumber != null)
        {
            if(theaterPhoneNumber != null && theater.theaterPhoneNumber == null)
                return false;
            if(theater.theaterPhoneNumber != null && theaterPhoneNumber == null)
                return false;
            if(!theaterPhoneNumber.equals(theater.theaterPhoneNumber))
                return false;
        }
        if(theaterTicketing != null || theater.theaterTicketing != null)
        {
            if(theaterTicketing != null && theater.theaterTicketing == null)
                return false;
            if(theater.theaterTicketing != null && theaterTicketing == null)
                return false;
            if(!theaterTicketing.equals(theater.theaterTicketing))
                return false;
        }
        if(theaterAttributes != null || theater.theaterAttributes != null)
        {
            if(theaterAttributes != null && theater.theaterAttributes == null)
                return false;
            if(theater.theaterAttributes != null && theaterAttributes == null)
                return false;
            // List.equals compares the elements in order, so ["3D","IMAX"] and ["IMAX","3D"] are
            // not equal.
            if(!theaterAttributes.equals(theater.theaterAttributes))
                return false;
        }
        // gps is the last field, so both-null here means every earlier field has already matched
        // and the Theaters are equal.
        if(gps == null && theater.gps == null)
            return true;
        if(gps != null && theater.gps == null)
            return false;
        if(theater.gps != null && gps == null)
            return false;
        // Both lists are non-null here; [40.7, -74.0] and [-74.0, 40.7] differ because element
        // order counts.
        if(!gps.equals(theater.gps))
            return false;
        else
            return true;
    }

    public int hashCode()
    {
        // Arrays.hashCode combines the fields in this order and hashes a null as 0, which matches
        // the equals rule that two nulls are equal.
        return Arrays.hashCode(new Object[] {
            theaterId, theaterName, theaterLocation, theaterPhoneNumber, theaterTicketing, theaterAttributes, gps
        });
    }

    // Serializes the public fields as a JSON object in the annotated key order.
    public String toString()
    {
        String result = "";
        try
        {
            // The catch below swallows any exception from the mapper, so callers get "" rather
            // than an error.
            result = mapper.writeValueAsString(this);
        }
        catch(Exception exception)
        {
            // Serialization failures yield an empty string
        }
        return result;
    }


}
