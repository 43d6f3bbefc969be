package org.valnomex.service.calendar;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 *
 * Class representing a client request to modify details of a calendar event.
 *
 */
@JsonAutoDetect
public class ModifyRequest
{
    /** Names of any additional contacts to attend this calendar event. */
    public List<String> addContacts;
    /** Names of any existing contacts that should not appear in this event. */
    public List<String> deleteContacts;
    /** Title of the calendar event to modify. */
    public String originalTitle;
    /** Time that the calendar event begins. */
    public Long originalTime;
    /** Date that the calendar event begins. */
    public Long originalDate;
    /** Location at which the calendar event is taking place. */
    public String originalLocation;
    /** New value for the event title. */
    public String replacementTitle;
    /** New value for the event time. */
    public Long replacementTime;
    /** New value for the event date. */
    public Long replacementDate;
    /** New value for the event location,  */
    public String replacementLocation;

    /**
     * @return the list of Names of any additional contacts to attend this calendar event.
     */
    public List<String> getAddContacts() {
        // The list is returned as stored, so changes made through it also change this request and
        // its hash code.
        return addContacts;
    }

    /**
     * @return the list of Names of any existing contacts that should not appear in this event.
     */
    public List<String> getDeleteContacts() {
        return deleteContacts;
    }

    /**
     * @return the title of the calendar event to modify.
     */
    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * @return the time that the calendar event begins.
     */
    public Long getOriginalTime() {
        return originalTime;
    }

    /**
     * @return the date that the calendar event begins.
     */
    public Long getOriginalDate() {
        return originalDate;
    }

    /**
     * @return the Location at which the calendar event is taking place
     */
    public String getOriginalLocation() {
        return originalLocation;
    }

    /**
     * @return the new value for the event title.
     */
    public String getReplacementTitle() {
        return replacementTitle;
    }

    /**
     * @return the new value for the event time.
     */
    public Long getReplacementTime() {
        return replacementTime;
    }

    /**
     * @return the new value for the event date.
     */
    public Long getReplacementDate() {
        return replacementDate;
    }

    /**
     * @return the new value for the event location,
     */
    public String getReplacementLocation() {
        return replacementLocation;
    }
    
    /**
     * Two requests are equal only when all ten fields match. A null field matches only another
     * null, and a non-null field is compared with its own equals.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean bRetval = false;
        if(o != null && (o instanceof ModifyRequest))
        {
            ModifyRequest tmp = (ModifyRequest)o;
            if(tmp != null)
            {
                // Each field uses the same three-step pattern: note whether each side is null,
                // then call equals only when both are non-null, so no field is dereferenced while
                // null.
                boolean bAdd = (addContacts!=null);
                boolean bAddTmp = (tmp.addContacts!=null);
                // List equality depends on order, so ["Ann","Bob"] and ["Bob","Ann"] do not count
                // as the same contacts.
                boolean bAddContacts = (bAdd==false && bAddTmp==false) || (bAdd==true && bAddTmp==true && addContacts.equals(tmp.addContacts));
                boolean bDelete = (deleteContacts!=null);
                boolean bDeleteTmp = (tmp.deleteContacts!=null);
                boolean bDeleteContacts = (bDelete==false && bDeleteTmp==false) || (bDelete==true && bDeleteTmp==true && deleteContacts.equals(tmp.deleteContacts));
                boolean bOt = (originalTitle!=null);
                boolean bOtTmp = (tmp.originalTitle!=null);
                boolean bOriginalTitle = (bOt==false && bOtTmp==false) || (bOt==true && bOtTmp==true && originalTitle.equals(tmp.originalTitle));
                boolean bO1 = (originalTime!=null);
                boolean bO1Tmp = (tmp.originalTime!=null);
                // Long values are compared by value, not by identity, so two boxed copies of the
                // same number are equal.
                boolean bOriginalTime = (bO1==false && bO1Tmp==false) || (bO1==true && bO1Tmp==true && originalTime.equals(tmp.originalTime));
                boolean bO2 = (originalDate!=null);
                boolean bO2Tmp = (tmp.originalDate!=null);
                boolean bOriginalDate = (bO2==false && bO2Tmp==false) || (bO2==true && bO2Tmp==true && originalDate.equals(tmp.originalDate));
                boolean bO3 = (originalLocation!=null);
                boolean bO3Tmp = (tmp.originalLocation!=null);
                boolean bOriginalLocation = (bO3==false && bO3Tmp==false) || (bO3==true && bO3Tmp==true && originalLocation.equals(tmp.originalLocation));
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
                // Every field result is computed before they are combined, so there is no early
                // exit. A mismatch in any one field makes the whole result false.
                bRetval = bAddContacts && bDeleteContacts && bOriginalTitle && bOriginalTime && bOriginalDate && bOriginalLocation && bReplacementTitle && bReplacementTime && bReplacementDate && bReplacementLocation;
            }
        }
        return bRetval;
    }

    /**
     * Convert the ModifyRequest into a string
     */
    public String toString() {
        // This stays empty if serialization throws, so callers may get "" rather than an
        // exception.
        String retval = "";

        try {
            // A new mapper is built on each call. The JSON contains the fields picked up through
            // auto-detection of the public fields and getters.
            ObjectMapper mapper = new ObjectMapper();
            retval = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return retval;
    }
    
    /**
     * This hashes the same ten fields that equals compares, in the same order. Null entries count
     * as zero, so a request with every field null still has a fixed hash.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {addContacts, deleteContacts, originalTitle, originalTime, originalDate, originalLocation, replacementTitle, replacementTime, replacementDate, replacementLocation});
    }
}
