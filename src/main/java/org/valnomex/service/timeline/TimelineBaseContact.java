/*
 * Holds a contact's name, email, contactKey and phoneKey as a Jackson bean. equals compares the
 * four fields in that order, treating two nulls as equal and a null against a value as unequal,
 * and returns at the first mismatch. hashCode hashes the same fields, so equal contacts hash
 * alike. toString turns the object into JSON with a mapper shared by every instance and returns an
 * empty string if that fails.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class TimelineBaseContact
{
    public String    name;

    public String    email;

    public String    contactKey;

    public String    phoneKey;

    private static final ObjectMapper mapper = new ObjectMapper();

    public TimelineBaseContact()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public String getEmail()
    {
        return this.email;
    }

    public String getContactKey()
    {
        return this.contactKey;
    }

    public String getPhoneKey()
    {
        return this.phoneKey;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj != null && obj instanceof TimelineBaseContact)
        {
            TimelineBaseContact timelineBaseContact = (TimelineBaseContact)obj;

            if (timelineBaseContact != null)
            {
                boolean nameSet = (this.name != null);
                boolean otherNameSet = (timelineBaseContact.name != null);

                // String.equals is exact and case-sensitive, so "Ann" and "ann" differ and the
                // check ends here with false.
                if (nameSet == false && otherNameSet == false ||
                    (nameSet && otherNameSet && name.equals(timelineBaseContact.name)))
                {
                    boolean emailSet = (this.email != null);
                    boolean otherEmailSet = (timelineBaseContact.email != null);

                    // No trimming or case folding happens, so values differing only by a trailing
                    // space are unequal.
                    if (emailSet == false && otherEmailSet == false ||
                        (emailSet && otherEmailSet && email.equals(timelineBaseContact.email)))
                    {
                        boolean contactKeySet = (this.contactKey != null);
                        boolean otherContactKeySet = (timelineBaseContact.contactKey != null);

                        // All four fields must match, so two contacts that share a contactKey but
                        // differ in phoneKey are still unequal.
                        if (contactKeySet == false && otherContactKeySet == false ||
                            (contactKeySet && otherContactKeySet && contactKey.equals(timelineBaseContact.contactKey)))
                        {
                            boolean phoneKeySet = (this.phoneKey != null);
                            boolean otherPhoneKeySet = (timelineBaseContact.phoneKey != null);

                            if (phoneKeySet == false && otherPhoneKeySet == false ||
                                (phoneKeySet && otherPhoneKeySet && phoneKey.equals(timelineBaseContact.phoneKey)))
                            {
                                result = true;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    public String toString()
    {
        String result = "";

        try
        {
            // The public fields are serialized through the static mapper; exceptions are caught
            // and not rethrown.
            result = mapper.writeValueAsString(this);
        } catch (Exception e)
        {
        }

        return result;
    }

    public int hashCode()
    {
        // The field order matches equals. Arrays.hashCode counts a null field as 0, so unset
        // fields still shift the result through the multiplier 31.
        return Arrays.hashCode(new Object[] { this.name, this.email, this.contactKey, this.phoneKey });
    }
}
