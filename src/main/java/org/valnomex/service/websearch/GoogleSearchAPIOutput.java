/*
 * Response holding a list of SearchResult entries together with the action inherited from
 * PlatformResponse. It provides clone, equality, hashing and JSON rendering, with searchResults
 * serialized before action.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The output for Google search
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({ "searchResults", "action" })
public class GoogleSearchAPIOutput extends PlatformResponse
{
    // Static mapper shared by every instance and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new GoogleSearchAPIOutput(this);
    }

    /**
     * The list of searchResults
     */
    public java.util.List<SearchResult> searchResults;

    // The public no-argument constructor lets Jackson create the object before it assigns
    // searchResults and action.
    public GoogleSearchAPIOutput()
    {
    }

    private GoogleSearchAPIOutput(GoogleSearchAPIOutput impl)
    {
        // The list reference is shared, so adding to or removing from one instance's results also
        // changes the clone.
        this.searchResults = impl.searchResults;
        // The inherited action is copied as well, which keeps the clone equal to its source.
        this.action = impl.action;
    }

    /**
     * The list of searchResults
     */
    public java.util.List<SearchResult> getSearchResults()
    {
        return this.searchResults;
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
        if (obj instanceof GoogleSearchAPIOutput)
        {
            final GoogleSearchAPIOutput thatObj = ((GoogleSearchAPIOutput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // Exactly one null list makes the objects unequal; two null lists pass.
            if (((this.searchResults == null) && (thatObj.searchResults != null)) || ((this.searchResults != null) && (thatObj.searchResults == null)))
            {
                return false;
            }
            // The lists are compared element by element in order, so the same results in a
            // different order do not match.
            if ((this.searchResults != null) && (!this.searchResults.equals(thatObj.searchResults)))
            {
                return false;
            }
            if (((this.action == null) && (thatObj.action != null)) || ((this.action != null) && (thatObj.action == null)))
            {
                return false;
            }
            if ((this.action != null) && (!this.action.equals(thatObj.action)))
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
        // With an empty list and a null action: an empty list hashes to 1, giving 31*(31+1)+0 =
        // 992.
        return Arrays.hashCode(new Object[] { searchResults, action });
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
            // A failed serialization returns an empty string.
            return "";
        }
    }
}
