/*
 * Holds a deal source's name and logo as public fields with matching getters, for Jackson to map
 * to and from JSON. equals compares both fields null-safely through equalsByFields, and hashCode
 * hashes the same two fields. toString renders the object as JSON through one mapper shared by all
 * instances.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A deal source with its name and logo.
 */
@JsonAutoDetect
public class DealSource
{
    /**
     * Shared static mapper, used only by toString to write the whole object out as JSON.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String name;
    public String logo;

    public DealSource()
    {
    }

    /**
     * Gets the name of the deal site.
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the deal site's logo.
     * @return Returns the logo.
     */
    public String getLogo()
    {
        return logo;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof DealSource)
        {
            match = equalsByFields((DealSource)o);
        }
        
        return match;
    }

    /**
     * Two fields match when both are null, or both are non-null and equal; the first mismatch
     * returns false at once. For example, name null here and "x" there: one side has a value but
     * not both, so the result is false. A null argument also gives false, and being final,
     * subclasses cannot change this rule.
     */
    public final boolean equalsByFields(final DealSource obj)
    {
        boolean match = false;
        
        if (this == obj)
        {
            match = true;
        }
        else if (obj != null)
        {
            {
                boolean nameHasValue       = this.name != null;
                boolean objNameHasValue    = obj.name != null;

                if ((nameHasValue || objNameHasValue) &&
                    !(nameHasValue && objNameHasValue && (this.name.equals(obj.name))))
                {
                    return false;
                }
            }
            {
                boolean logoHasValue       = this.logo != null;
                boolean objLogoHasValue    = obj.logo != null;

                if ((logoHasValue || objLogoHasValue) &&
                    !(logoHasValue && objLogoHasValue && (this.logo.equals(obj.logo))))
                {
                    return false;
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
            // On any serialization failure the exception is dropped, and the empty string set
            // above is returned.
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
        return Arrays.hashCode(new Object[]
        {    
            name,
            logo
        });
    }
}
