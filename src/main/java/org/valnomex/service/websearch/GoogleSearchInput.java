/*
 * Wraps one search query string as a JSON-mappable value object, with a copying clone, equality
 * and hashing based on that field alone, and a JSON toString.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The input for Google search
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder("searchQuery")
public class GoogleSearchInput
{
    /**
     * Built once per class and shared by all instances; only toString uses it.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        // The private copy constructor produces a separate instance whose query is the same
        // immutable string.
        return new GoogleSearchInput(this);
    }

    /**
     * The search query
     */
    public java.lang.String searchQuery;

    public GoogleSearchInput()
    {
    }

    private GoogleSearchInput(GoogleSearchInput impl)
    {
        this.searchQuery = impl.searchQuery;
    }

    /**
     * The search query
     */
    public java.lang.String getSearchQuery()
    {
        return this.searchQuery;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (obj instanceof GoogleSearchInput)
        {
            final GoogleSearchInput thatObj = ((GoogleSearchInput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // Returns false when exactly one query is null; a pair of nulls is treated as equal.
            if (((this.searchQuery == null) && (thatObj.searchQuery != null)) || ((this.searchQuery != null) && (thatObj.searchQuery == null)))
            {
                return false;
            }
            // Reached with both queries non-null, or both null, in which case the short-circuit
            // skips the call.
            if ((this.searchQuery != null) && (!this.searchQuery.equals(thatObj.searchQuery)))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // For the query "ab", the hash is 31 + (97*31 + 98) = 31 + 3105 = 3136.
        return Arrays.hashCode(new Object[] { searchQuery });
    }

    @Override
    public java.lang.String toString()
    {
        try
        {
            return mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // Swallows the serializer's exception and returns an empty string.
            return "";
        }
    }
}
