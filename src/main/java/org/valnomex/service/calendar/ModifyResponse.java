/*
 * Carries the result of a request to change a calendar event: contact groups to add and to delete,
 * plus the original and replacement title, time, date and location, on top of what
 * PlatformResponse supplies. Every field is public and also returned by a getter, and the class is
 * marked for Jackson auto-detection, which toString uses to render the object as JSON. equals and
 * hashCode both read the same ten fields, so responses that equals accepts also hash alike.
 */
package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class ModifyResponse extends PlatformResponse
{
    /**
     * Contact groups to add; null and an empty list are not interchangeable, since equals treats
     * null as equal only to null.
     */
    public List<ContactGroup> addContacts;
    /**
     * Contact groups to remove, under the same null rule as addContacts.
     */
    public List<ContactGroup> deleteContacts;
    /*
     * Title of an existing calendar event.
     */
    public String originalTitle;
    /*
     * Time that an existing calendar event begins.
     */
    public Long originalTime;
    /*
     * Date that an existing calendar event begins.
     */
    public Long originalDate;
    /*
     * Location at which an existing calendar event takes place.
     */
    public String originalLocation;
    /*
     * Replacement title of an existing event.
     */
    public String replacementTitle;
    /*
     * Replacement time that an existing calendar event begins.
     */
    public Long replacementTime;
    /*
     * Replacement date that an existing calendar event begins.
     */
    public Long replacementDate;
    /*
     * Replacement location of an existing calendar event.
     */
    public String replacementLocation;

    /**
     * @return addContacts.
     */
    public List<ContactGroup> getAddContacts() {
        // Returns the list held in the field itself, so changes the caller makes to it show
        // through in this response and in its hash.
        return addContacts;
    }

    /**
     * @return deleteContacts.
     */
    public List<ContactGroup> getDeleteContacts() {
        return deleteContacts;
    }

    /**
     * @return originalTitle.
     */
    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * @return originalTime.
     */
    public Long getOriginalTime() {
        return originalTime;
    }

    /**
     * @return originalDate.
     */
    public Long getOriginalDate() {
        return originalDate;
    }

    /**
     * @return originalLocation.
     */
    public String getOriginalLocation() {
        return originalLocation;
    }

    /**
     * @return replacementTitle.
     */
    public String getReplacementTitle() {
        return replacementTitle;
    }

    /**
     * @return replacementTime.
     */
    public Long getReplacementTime() {
        return replacementTime;
    }

    /**
     * @return replacementDate.
     */
    public Long getReplacementDate() {
        return replacementDate;
    }

    /**
     * @return replacementLocation.
     */
    public String getReplacementLocation() {
        return replacementLocation;
    }

    /**
     * Compares only the ten fields declared in this class, so state inherited from
     * PlatformResponse plays no part, and an instance of a subclass can compare equal.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean bRetval = false;
        if(o != null && (o instanceof ModifyResponse))
        {
            ModifyResponse tmp = (ModifyResponse)o;
            if(tmp != null)
            {
                // Each field follows the same three-way rule: both null is a match, exactly one
                // null is a mismatch, and both set defers to the field's equals. For example,
                // originalTime null here and 0L in tmp gives bO2 false and bO2Tmp true, so
                // bOriginalTime is false.
                boolean bAdd = (addContacts!=null);
                boolean bAddTmp = (tmp.addContacts!=null);
                // List.equals needs the same size and pairwise equal elements in the same order,
                // so the same groups listed in another order do not match; elements are compared
                // with ContactGroup's own equals.
                boolean bAddContacts = (bAdd==false && bAddTmp==false) || (bAdd==true && bAddTmp==true && addContacts.equals(tmp.addContacts));
                boolean bDelete = (deleteContacts!=null);
                boolean bDeleteTmp = (tmp.deleteContacts!=null);
                boolean bDeleteContacts = (bDelete==false && bDeleteTmp==false) || (bDelete==true && bDeleteTmp==true && deleteContacts.equals(tmp.deleteContacts));
                boolean bO1 = (originalTitle!=null);
                boolean bO1Tmp = (tmp.originalTitle!=null);
                boolean bOriginalTitle = (bO1==false && bO1Tmp==false) || (bO1==true && bO1Tmp==true && originalTitle.equals(tmp.originalTitle));
                boolean bO2 = (originalTime!=null);
                boolean bO2Tmp = (tmp.originalTime!=null);
                // Long.equals compares numeric values, so two separately boxed values of 1500
                // match even when they are different objects.
                boolean bOriginalTime = (bO2==false && bO2Tmp==false) || (bO2==true && bO2Tmp==true && originalTime.equals(tmp.originalTime));
                boolean bO3 = (originalDate!=null);
                boolean bO3Tmp = (tmp.originalDate!=null);
                boolean bOriginalDate = (bO3==false && bO3Tmp==false) || (bO3==true && bO3Tmp==true && originalDate.equals(tmp.originalDate));
                boolean bO4 = (originalLocation!=null);
                boolean bO4Tmp = (tmp.originalLocation!=null);
                boolean bOriginalLocation = (bO4==false && bO4Tmp==false) || (bO4==true && bO4Tmp==true && originalLocation.equals(tmp.originalLocation));
                boolean bR1 = (replacementTitle!=null);
                boolean bR1Tmp = (tmp.replacementTitle!=null);
                boolean bReplacementTitle = (bR1==false && bR1Tmp==false) || (bR1==true && bR1Tmp==true && replacementTitle.equals(tmp.replacementTitle));
                boolean bR2 = (replacementTime!=null);
                boolean bR2Tmp = (tmp.replacementTime!=null);
                boolean bReplacementTime = (bR2==false && bR2Tmp==false) || (bR2==true && bR2Tmp==true && replacementTime.equals(tmp.replacementTime));
                boolean bR3 = (replacementDate!=null);
                boolean bR3Tmp = (tmp.replacementDate!=null);
                boolean bReplacementDate = (bR3==false && bR3Tmp==false) || (bR3==true && bR3Tmp==true && replacementDate.equals(tmp.replacementDate));
                boolean bR4 = (replacementLocation!=null);
                boolean bR4Tmp = (tmp.replacementLocation!=null);
                boolean bReplacementLocation = (bR4==false && bR4Tmp==false) || (bR4==true && bR4Tmp==true && replacementLocation.equals(tmp.replacementLocation));
                // All ten results must hold; one mismatching field makes the whole comparison
                // false.
                bRetval = bAddContacts && bDeleteContacts && bOriginalTitle && bOriginalTime && bOriginalDate && bOriginalLocation && bReplacementTitle && bReplacementTime && bReplacementDate && bReplacementLocation;
            }
        }
        return bRetval;
    }

    /**
     * Convert the ModifyResponse into a string
     */
    public String toString() {
        // Starts as the empty string so that a failed serialization still returns a non-null
        // result.
        String retval = "";

        try {
            ObjectMapper mapper = new ObjectMapper();
            // A new mapper is built on every call; any exception while writing is caught by the
            // empty handler below, leaving retval as the empty string.
            retval = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return retval;
    }
    
    /**
     * Because the fields are public and the lists mutable, the hash changes whenever a field is
     * reassigned or a list is altered, so an instance should not change while it is a key in a
     * hash-based collection.
     */
    @Override
    public int hashCode()
    {
        // The hash covers the ten declared fields, in that order, matching equals. Null
        // entries contribute zero.
        return Arrays.hashCode(new Object[] {addContacts, deleteContacts, originalTitle, originalTime, originalDate, originalLocation, replacementTitle, replacementTime, replacementDate, replacementLocation});
    }
}
