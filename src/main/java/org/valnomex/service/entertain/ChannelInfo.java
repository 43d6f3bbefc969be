/*
 * Describes one channel by name, numbers, short name, id and logo as a JSON-serializable value.
 * equals and hashCode compare all five fields, with two nulls counted as a match. clone goes
 * through a private copy constructor that shares the numbers list with the source instead of
 * copying it.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "name",
    "numbers",
    "shortName",
    "id",
    "logo"
})
public class ChannelInfo
{
    // Static mapper, used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;
    public List<String> numbers;
    public String shortName;
    public String id;
    public String logo;

    @Override
    public Object clone()
    {
        return new ChannelInfo(this);
    }

    public ChannelInfo()
    {
    }

    // Copies the numbers list reference, so adding or removing a number through the clone also
    // changes the original.
    private ChannelInfo(ChannelInfo original)
    {
        this.name = original.name;
        this.numbers = original.numbers;
        this.shortName = original.shortName;
        this.id = original.id;
        this.logo = original.logo;
    }


    /******************************************************************************************
     * INSTANCE METHODS
     *******************************************************************************************/

    public String getName()
    {
        return name;
    }

    public List<String> getNumbers()
    {
        return numbers;
    }

    public String getShortName()
    {
        return shortName;
    }

    public String getId()
    {
        return id;
    }

    public String getLogo()
    {
        return logo;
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

        if (obj instanceof ChannelInfo == false)
        {
            return false;
        }

        ChannelInfo other = (ChannelInfo)obj;
        if (this == other)
        {
            return true;
        }
        else if(other == null)
        {
            return false;
        }

        // The outer test skips a field when both sides are null. The inner tests return false when
        // exactly one side is null, so name.equals is reached only with name non-null.
        if(name != null || other.name != null) {
            if(name != null && other.name == null)
                return false;
            if(other.name != null && name == null)
                return false;
            if(! name.equals(other.name) )
                return false;
        }
        // numbers must match element by element and in the same order. A list holding "7" does not
        // equal one holding "7" and "7.1", and the same numbers in another order also fail.
        if(numbers != null || other.numbers != null) {
            if(numbers != null && other.numbers == null)
                return false;
            if(other.numbers != null && numbers == null)
                return false;
            if(! numbers.equals(other.numbers) )
                return false;
        }
        if(shortName != null || other.shortName != null) {
            if(shortName != null && other.shortName == null)
                return false;
            if(other.shortName != null && shortName == null)
                return false;
            if(! shortName.equals(other.shortName) )
                return false;
        }
        if(id != null || other.id != null) {
            if(id != null && other.id == null)
                return false;
            if(other.id != null && id == null)
                return false;
            if(! id.equals(other.id) )
                return false;
        }
        if(logo != null || other.logo != null) {
            if(logo != null && other.logo == null)
                return false;
            if(other.logo != null && logo == null)
                return false;
            if(! logo.equals(other.logo) )
                return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, in the same order, keeping equal objects at
        // equal hashes. A null field contributes 0.
        return Arrays.hashCode(new Object[]{
            name,
            numbers,
            shortName,
            id,
            logo
        });
    }

    @Override
    public String toString()
    {
        String str = "";
        try
        {
            // Exceptions from serialization are ignored, so a failure yields the empty string
            // initialised above instead of propagating.
            str = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
        }
        return str;
    }

}
