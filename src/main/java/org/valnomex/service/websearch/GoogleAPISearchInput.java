/*
 * Single-query input whose toString builds a new ObjectMapper on each call instead of sharing one.
 * It has no clone, and its equality depends only on the query.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The input of Google API search request
 * 
 */
@JsonAutoDetect
public class GoogleAPISearchInput
{
    public String searchQuery;

    public GoogleAPISearchInput()
    {
    }

    /**
     * The search query
     */
    public String getSearchQuery()
    {
        return searchQuery;
    }

    @Override
    public boolean equals(Object object)
    {
        // Null and other types are rejected first, so the cast below cannot fail.
        if (object == null || object instanceof GoogleAPISearchInput == false)
        {
            return false;
        }

        boolean isEqual = false;

        GoogleAPISearchInput other = (GoogleAPISearchInput) object;

        if (other != null)
        {
            boolean value1 = searchQuery != null;
            boolean value2 = other.searchQuery != null;

            // && binds more tightly than ||, so this reads as "both null, or both set and equal".
            if ((value1 == false && value2 == false) || (value1 == true && value2 == true) && searchQuery.equals(other.searchQuery))
            {
                isEqual = true;
            }

        }
        return isEqual;
    }

    @Override
    public String toString()
    {
        try
        {
            return (new ObjectMapper().writeValueAsString(this));
        }
        catch (Exception e)
        {
            return "";

        }
    }

    @Override
    public int hashCode()
    {
        // A null query hashes to 31; otherwise the result is 31 plus the string's hash, which
        // agrees with equals.
        return Arrays.hashCode(new Object[]
        { searchQuery });
    }
}
