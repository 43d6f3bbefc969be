/*
 * Groups a set of CalendarContact objects under an originalName string. Two groups are equal when
 * their names match null-safely and their sets hold equal contacts, regardless of iteration order.
 * hashCode combines both fields, and toString emits JSON.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ContactGroup {


    public String originalName;

    

    /**
     * Set semantics mean that contacts equal on all four fields appear only once; membership
     * relies on CalendarContact.equals and hashCode.
     */
    public Set<CalendarContact> contacts;

    public String getOriginalName() {
        return this.originalName;
    }

    public Set<CalendarContact> getContacts() {
        return this.contacts;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        // instanceof also rejects null, so equals(null) returns false.
        if ((object != null) && (object instanceof ContactGroup))
        {
            ContactGroup compareTo = (ContactGroup) object;
            if ((compareTo != null) && 
                (((originalName == null) && (compareTo.originalName == null)) || ((originalName != null) && (compareTo.originalName != null) && (originalName.equals(compareTo.originalName)))) &&
                (((contacts == null) && (compareTo.contacts == null)) || ((contacts != null) && (compareTo.contacts != null) && (contacts.equals(compareTo.contacts)))))
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public String toString()
    {
        String resultString = "";
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            resultString = objectMapper.writeValueAsString(this);
        }
        catch (Exception e)
        {    // serialization failure yields an empty string
        }

        return resultString;
    }

    @Override
    public int hashCode()
    {
        // Set.hashCode sums the hashes of its elements, so it also ignores order and stays
        // consistent with Set.equals.
        return Arrays.hashCode(new Object[] {originalName, contacts});
    }

}
