/*
 * Exception reporting an unrecognized user identifier, holding it in a public field and mapping to
 * its own status code. Only userId drives equality and hashing, and toString gives the JSON form.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The user ID is not recognized
 */
@JsonAutoDetect
public class InvalidUserIdException
    extends ValnomexException
{
    /**
     * Null after construction until the raiser assigns it.
     */
    public String userId;




    public InvalidUserIdException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INVALID_USER_ID_EXCEPTION;
    }




    public String getUserId() {
        return userId;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof InvalidUserIdException)) {
            return false;
        }
        InvalidUserIdException val = (InvalidUserIdException) obj;
        if (val == null) {
            return false;
        }
        boolean userIdEquals, userIdSet, valUserIdSet;
        userIdSet = (userId != null);
        valUserIdSet = (val.userId != null);
        // Two nulls match; one null fails; otherwise exact String.equals, so "u1" and "U1" differ.
        userIdEquals =
            ((!userIdSet && !valUserIdSet)
                || (userIdSet && valUserIdSet && userId.equals(val.userId)));
        if (!userIdEquals) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            // Serialization failures are swallowed and an empty string is returned.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Hash uses userId alone, matching what equals compares.
        return Arrays.hashCode(new Object[] {
            userId,
        });
    }
}
