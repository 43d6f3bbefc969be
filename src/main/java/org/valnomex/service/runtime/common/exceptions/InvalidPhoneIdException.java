/*
 * Exception reporting a rejected phone identifier, holding that identifier in a public field and
 * mapping to its own status code. Equality and hashing rest on phoneId alone, and toString gives
 * the JSON form.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * This exception indicates that a phone id was invalid.
 */
@JsonAutoDetect
public class InvalidPhoneIdException
    extends ValnomexException
{
    /**
     * Null after construction until the raiser assigns it.
     */
    public String phoneId;




    public InvalidPhoneIdException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INVALID_PHONE_ID_EXCEPTION;
    }




    public String getPhoneId() {
        return phoneId;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof InvalidPhoneIdException)) {
            return false;
        }
        InvalidPhoneIdException val = (InvalidPhoneIdException) obj;
        if (val == null) {
            return false;
        }
        boolean phoneIdEquals, phoneIdSet, valPhoneIdSet;
        phoneIdSet = (phoneId != null);
        valPhoneIdSet = (val.phoneId != null);
        // Two nulls match; otherwise both must be set and equal by String.equals, so "A1" and "a1"
        // differ.
        phoneIdEquals =
            ((!phoneIdSet && !valPhoneIdSet)
                || (phoneIdSet && valPhoneIdSet && phoneId.equals(val.phoneId)));
        if (!phoneIdEquals) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            // Any serialization failure is caught and turned into an empty string.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            phoneId,
        });
    }
}
