/*
 * Holds a named section and its list of Subsection entries as a JSON-mappable value object. It is
 * the only class in this group with a setter, which returns the instance so calls can chain.
 * equals compares the name and the list null-aware and in order, hashCode combines the same two
 * fields, clone copies references, and toString renders JSON or an empty string.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class Section
{
    /**
     * Shared static mapper used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The underscore stays in the field, getter and setter names, so the JSON property is
     * section_name.
     */
    public String section_name;
    /**
     * Compared with List.equals, so order matters, and each Subsection is compared through its own
     * equals.
     */
    public List<Subsection> subsections;

    @Override
    public Object clone()
    {
        return new Section(this);
    }

    public Section()
    {
    }

    /**
     * The copy shares the subsections list with the source, so adding a subsection to one shows up
     * in the other.
     */
    private Section(Section other)
    {
        this.section_name = other.section_name;
        this.subsections = other.subsections;
    }

    public String getSection_name()
    {
        return this.section_name;
    }

    /**
     * Final and returns this, so a call like new Section().setSection_name("Lunch") yields the
     * section itself; passing null clears the name.
     */
    public final Section setSection_name(String section_name)
    {
        this.section_name = section_name;
        return this;
    }

    public List<Subsection> getSubsections()
    {
        return this.subsections;
    }

    /**
     * Null and non-Section arguments return false; any Section, including a subclass instance,
     * goes on to the field checks.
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
        else if( !(other instanceof Section))
        {
            isEqual = false;
        }
        else
        {
            Section castOther = (Section)other;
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
                // Runs once; break leaves at the first mismatch.
                do
                {
                    // Both fields use the same null-aware steps: two nulls match, a one-sided null
                    // fails, otherwise equals decides.
                    if(this.section_name != null || castOther.section_name != null)
                    {
                        if(this.section_name != null && castOther.section_name == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.section_name != null && this.section_name == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.section_name.equals(castOther.section_name))
                        {
                            isEqual = false;
                            break;
                        }
                    }
                    if(this.subsections != null || castOther.subsections != null)
                    {
                        if(this.subsections != null && castOther.subsections == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(castOther.subsections != null && this.subsections == null)
                        {
                            isEqual = false;
                            break;
                        }
                        if(!this.subsections.equals(castOther.subsections))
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
        // Combines the same two fields in the same order. A section with only the name "A" hashes
        // to (31 * 1 + "A".hashCode()) * 31 + 0.
        return Arrays.hashCode(
            new Object[] {
                this.section_name,
                this.subsections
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
