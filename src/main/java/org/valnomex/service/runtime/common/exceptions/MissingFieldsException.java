/*
 * Exception carrying a list of strings that name absent fields, reported under its own status
 * code. The list is public and set after construction, and equality, hashing and the JSON output
 * all use it.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * There are fields that were expected but were not present
 */
@JsonAutoDetect
public class MissingFieldsException
    extends ValnomexException
{
    /**
     * Null and an empty list differ for equals, since one is set and the other is not.
     */
    public List<String> missingFields;




    public MissingFieldsException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_MISSING_FIELDS_EXCEPTION;
    }




    /**
     * The list of missing fields.
     */
    public List<String> getMissingFields() {
        return missingFields;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof MissingFieldsException)) {
            return false;
        }
        MissingFieldsException val = (MissingFieldsException) obj;
        if (val == null) {
            return false;
        }
        boolean missingFieldsEquals, missingFieldsSet, valMissingFieldsSet;
        missingFieldsSet = (missingFields != null);
        valMissingFieldsSet = (val.missingFields != null);
        // List.equals is order-sensitive and counts duplicates: ["a","b"] differs from ["b","a"],
        // and ["a","a"] differs from ["a"].
        missingFieldsEquals =
            ((!missingFieldsSet && !valMissingFieldsSet)
                || (missingFieldsSet && valMissingFieldsSet && missingFields.equals(val.missingFields)));
        if (!missingFieldsEquals) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Arrays.hashCode calls List.hashCode, which also depends on element order.
        return Arrays.hashCode(new Object[] {
            missingFields,
        });
    }
}
