/*
 * Describes one calendar contact by four strings: a name, an email, a contact key and a phone key.
 * All four take part in equals and hashCode, each compared null-safely, so two contacts are equal
 * only when every field matches. ContactGroup keeps these contacts in a Set, which relies on that
 * equals and hashCode pair to drop duplicates.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class CalendarContact {


    public String name;

    

    public String email;

    public String contactKey;

    public String phoneKey;

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getContactKey() {
        return this.contactKey;
    }

    public String getPhoneKey() {
        return this.phoneKey;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;
        if ((object != null) && (object instanceof CalendarContact))
        {
            CalendarContact compareTo = (CalendarContact) object;
            // A null field equals only a null field, and String.equals is case-sensitive, so
            // emails differing only in letter case make two different contacts.
            if ((compareTo != null) && 
                (((name == null) && (compareTo.name == null)) || ((name != null) && (compareTo.name != null) && (name.equals(compareTo.name)))) &&
                (((email == null) && (compareTo.email == null)) || ((email != null) && (compareTo.email != null) && (email.equals(compareTo.email)))) &&
                (((contactKey == null) && (compareTo.contactKey == null)) || ((contactKey != null) && (compareTo.contactKey != null) && (contactKey.equals(compareTo.contactKey)))) &&
                (((phoneKey == null) && (compareTo.phoneKey == null)) || ((phoneKey != null) && (compareTo.phoneKey != null) && (phoneKey.equals(compareTo.phoneKey)))))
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
        // If a hash-based Set holds this contact, changing a field after insertion changes this
        // value, and the Set may no longer find the contact.
        return Arrays.hashCode(new Object[] {name, email, contactKey, phoneKey});
    }

}
