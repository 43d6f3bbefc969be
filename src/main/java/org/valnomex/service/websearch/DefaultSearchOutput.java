/*
 * Response object that carries a map from search provider to URL, together with the action field
 * inherited from PlatformResponse. It supports cloning, field-by-field equality, hashing and JSON
 * rendering, and its properties serialize in the order searchUrls, then action.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The output for default search
 * 
 */
@JsonAutoDetect
@JsonPropertyOrder({ "searchUrls", "action" })
public class DefaultSearchOutput extends PlatformResponse
{
    // Static mapper shared by all instances and used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new DefaultSearchOutput(this);
    }

    /**
     * Search URLs keyed by search provider
     */
    public Map<SearchProvider, String> searchUrls;

    // The public no-argument constructor lets Jackson create an empty instance and then fill in
    // its public fields.
    public DefaultSearchOutput()
    {
    }

    private DefaultSearchOutput(DefaultSearchOutput impl)
    {
        // The clone reuses the same map instance, so an entry put into one object's map also
        // appears in the copy.
        this.searchUrls = impl.searchUrls;
        // action is declared in PlatformResponse and is copied here so that the clone keeps the
        // parent's state as well.
        this.action = impl.action;
    }

    /**
     * Search URLs keyed by search provider
     */
    public Map<SearchProvider, String> getSearchUrls()
    {
        return this.searchUrls;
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
        if (obj instanceof DefaultSearchOutput)
        {
            final DefaultSearchOutput thatObj = ((DefaultSearchOutput) obj);
            if (this == thatObj)
            {
                return true;
            }
            if (thatObj == null)
            {
                return false;
            }
            // A mismatch where exactly one side is null fails here; both null passes on to the
            // next field.
            if (((this.searchUrls == null) && (thatObj.searchUrls != null)) || ((this.searchUrls != null) && (thatObj.searchUrls == null)))
            {
                return false;
            }
            // Map.equals looks only at the set of mappings, so two maps that hold the same
            // provider-to-URL pairs match even if they were built in a different order.
            if ((this.searchUrls != null) && (!this.searchUrls.equals(thatObj.searchUrls)))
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
        // The hash combines both fields in order; with both fields null it is 31*(31+0)+0 = 961.
        return Arrays.hashCode(new Object[] { searchUrls, action });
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
            // Serializer errors are swallowed and an empty string is returned.
            return "";
        }
    }
}
