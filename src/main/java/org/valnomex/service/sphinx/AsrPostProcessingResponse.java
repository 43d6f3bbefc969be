/*
 * Bundles a request id, a domain and six text results under a fixed JSON property order, with
 * value equality over all eight string fields. clone goes through a private copy constructor that
 * copies each field. toString writes JSON through one mapper that is shared by every instance and
 * set up once when the class loads. equals and hashCode cover the same eight fields, so equal
 * objects hash the same.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The listed order fixes the order in which Jackson writes these properties, so requestId is
 * written before domain and so on, whatever the order of declaration.
 */
@JsonAutoDetect
@JsonPropertyOrder(value = {
    "requestId",
    "domain",
    "contactsString",
    "calendarString",
    "callString",
    "textString",
    "emailString",
    "socialString"
})
public class AsrPostProcessingResponse {
    // Static and final, so all instances use the same mapper. It is obtained once from the LENIENT
    // entry of JsonMappers in the static block below.
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    public String requestId;
    public String domain;
    public String contactsString;
    public String calendarString;
    public String callString;
    public String textString;
    public String emailString;
    public String socialString;


    /**
     * Clones an AsrPostProcessingResponse.
     *
     */
    @Override
    public Object clone() {
        // Builds the new object through the copy constructor rather than Object.clone, so the
        // class does not need to implement Cloneable.
        return new AsrPostProcessingResponse(this);
    }

    // Jackson's default bean deserialization needs a no-argument constructor like this one.
    // Declaring the private copy constructor below means the compiler no longer supplies one.
    public AsrPostProcessingResponse() {
    }

    /**
     * Clones an AsrPostProcessingResponse from another.
     *
     * @param o
     *     The instance from which to clone the values for the new instance.
     *
     */
    private AsrPostProcessingResponse(AsrPostProcessingResponse o) {
        // Copies each of the eight fields by reference, and since String is immutable the copy
        // cannot be changed through the original. A field added to the class must also be added
        // here, or clones will leave it null.
        this.requestId = o.requestId;
        this.domain = o.domain;
        this.contactsString = o.contactsString;
        this.calendarString = o.calendarString;
        this.callString = o.callString;
        this.textString = o.textString;
        this.emailString = o.emailString;
        this.socialString = o.socialString;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDomain() {
        return domain;
    }

    public String getContactsString() {
        return contactsString;
    }

    public String getCalendarString() {
        return calendarString;
    }

    public String getCallString() {
        return callString;
    }

    public String getTextString() {
        return textString;
    }

    public String getEmailString() {
        return emailString;
    }

    public String getSocialString() {
        return socialString;
    }


    @Override
    public boolean equals(Object o) {
        // Every field below follows the same pattern: it is skipped when null on both sides, gives
        // false when null on exactly one side, and is otherwise decided by String.equals. The
        // first mismatch returns false at once, so differing requestIds end the check before
        // domain is looked at.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AsrPostProcessingResponse)) {
            return false;
        }
        AsrPostProcessingResponse rhs = ((AsrPostProcessingResponse) o);
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        if (requestId != null || rhs.requestId != null) {
            if ((requestId != null)&&(rhs.requestId == null)) {
                return false;
            }
            if ((rhs.requestId != null)&&(requestId == null)) {
                return false;
            }
            // Reached only when both values are non-null, because the two checks above rule out a
            // single null. That means this call cannot throw NullPointerException.
            if (!requestId.equals(rhs.requestId)) {
                return false;
            }
        }
        if (domain != null || rhs.domain != null) {
            if ((domain != null)&&(rhs.domain == null)) {
                return false;
            }
            if ((rhs.domain != null)&&(domain == null)) {
                return false;
            }
            if (!domain.equals(rhs.domain)) {
                return false;
            }
        }
        if (contactsString != null || rhs.contactsString != null) {
            if ((contactsString != null)&&(rhs.contactsString == null)) {
                return false;
            }
            if ((rhs.contactsString != null)&&(contactsString == null)) {
                return false;
            }
            if (!contactsString.equals(rhs.contactsString)) {
                return false;
            }
        }
        if (calendarString != null || rhs.calendarString != null) {
            if ((calendarString != null)&&(rhs.calendarString == null)) {
                return false;
            }
            if ((rhs.calendarString != null)&&(calendarString == null)) {
                return false;
            }
            if (!calendarString.equals(rhs.calendarString)) {
                return false;
            }
        }
        if (callString != null || rhs.callString != null) {
            if ((callString != null)&&(rhs.callString == null)) {
                return false;
            }
            if ((rhs.callString != null)&&(callString == null)) {
                return false;
            }
            if (!callString.equals(rhs.callString)) {
                return false;
            }
        }
        if (textString != null || rhs.textString != null) {
            if ((textString != null)&&(rhs.textString == null)) {
                return false;
            }
            if ((rhs.textString != null)&&(textString == null)) {
                return false;
            }
            if (!textString.equals(rhs.textString)) {
                return false;
            }
        }
        if (emailString != null || rhs.emailString != null) {
            if ((emailString != null)&&(rhs.emailString == null)) {
                return false;
            }
            if ((rhs.emailString != null)&&(emailString == null)) {
                return false;
            }
            if (!emailString.equals(rhs.emailString)) {
                return false;
            }
        }
        if (socialString != null || rhs.socialString != null) {
            if ((socialString != null)&&(rhs.socialString == null)) {
                return false;
            }
            if ((rhs.socialString != null)&&(socialString == null)) {
                return false;
            }
            if (!socialString.equals(rhs.socialString)) {
                return false;
            }
        }
        // Reached only when all eight fields matched or were null on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        // Must list the same fields as equals. Adding a field to one method without the other
        // breaks the rule that equal objects share a hash code.
        return Arrays.hashCode(new Object[] {
            requestId,
            domain,
            contactsString,
            calendarString,
            callString,
            textString,
            emailString,
            socialString,
        });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Uses the shared static mapper. On any exception ret stays the empty string, so
            // callers get "" rather than an error.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
