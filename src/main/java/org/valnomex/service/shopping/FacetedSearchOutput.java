/*
 * Wraps the provider data that answers a faceted search, on top of the PlatformResponse type.
 * equals compares only the data field, using its contentEquals when both sides hold data, so state
 * inherited from PlatformResponse takes no part. toString renders the object as JSON.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * The output object for the faceted search query.
 */
@JsonAutoDetect
public class FacetedSearchOutput extends PlatformResponse
{
    private static final ObjectMapper mapper = new ObjectMapper();
    public ProviderData data;

    public FacetedSearchOutput()
    {
    }

    public ProviderData getData()
    {
        return data;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof FacetedSearchOutput)
        {
            FacetedSearchOutput obj = (FacetedSearchOutput)o;
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }

                {
                    boolean dataHasValue       = this.data != null;
                    boolean objDataHasValue    = obj.data != null;

                    // Data matches when both sides are null, or both are set and contentEquals
                    // holds; one null and one set side returns false.
                    if ((dataHasValue || objDataHasValue) &&
                            (!(dataHasValue && objDataHasValue && this.data.contentEquals(obj.data))))
                    {
                        return false;
                    }
                }
            }

            match = true;
        }
        
        return match;
    }

    @Override
    public String toString()
    {
        String json = "";
        
        try 
        {
            // On any serialization failure the exception is dropped and the empty string is
            // returned.
            json = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // quash exception
        }
        
        return json;
    }

    @Override
    public int hashCode()
    {
        // Only data joins the hash, as only data plays a part in equals.
        return Arrays.hashCode(new Object[]
        {    
            data
        });
    }
}
