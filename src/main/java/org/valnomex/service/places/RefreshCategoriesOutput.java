/*
 * Response type that declares no fields of its own: clone, equals and hashCode all work on the
 * action field it inherits from PlatformResponse, and toString renders the whole object as JSON
 * through a static mapper, returning an empty string if serialization throws.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class RefreshCategoriesOutput extends PlatformResponse
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone()
    {
        return new RefreshCategoriesOutput(this);
    }

    public RefreshCategoriesOutput()
    {
    }

    /**
     * Copies only action. Anything else PlatformResponse holds is left as its constructor sets it.
     */
    private RefreshCategoriesOutput(RefreshCategoriesOutput other)
    {
        this.action = other.action;
    }

    /**
     * Null and non-RefreshCategoriesOutput arguments return false before any field is read. A
     * subclass instance still passes the instanceof test.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = false;

        if(this == other)
        {
            isEqual = true;
        }
        else if(other == null)
        {
            isEqual = false;
        }
        else if( !(other instanceof RefreshCategoriesOutput))
        {
            isEqual = false;
        }
        else
        {
            RefreshCategoriesOutput castOther = (RefreshCategoriesOutput)other;
            if(this == castOther)
            {
                isEqual = true;
            }
            else if(castOther == null)
            {
                isEqual = false;
            }
            else
            {
                isEqual = true;
                do
                {
                    // action is the only value compared: both null counts as equal; a one-sided
                    // null fails; otherwise action's own equals decides.
                    if(this.action != null || castOther.action != null)
                    {
                        if(this.action != null && castOther.action == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.action != null && this.action == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.action.equals(castOther.action))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                }
                while(false);
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Hashes only action, matching what equals compares; a null action gives Arrays.hashCode's
        // value for one null element, 31 * 1 + 0 = 31.
        return Arrays.hashCode(
            new Object[] {
                this.action
            });
    }

    @Override
    public String toString()
    {
        String json = "";

        try
        {
            json = mapper.writeValueAsString(this);
        }
        catch(Exception e)
        {
            json = "";
        }

        return json;
    }
}
