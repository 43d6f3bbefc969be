/*
 * Exception reporting which input fields failed validation as a map of string keys to string
 * values, returned under its own status code. The map is public and set by the raiser; equality,
 * hashing and the JSON text all derive from it.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * There are fields that are invalid. The map of invalid fields is included.
 */
@JsonAutoDetect
public class InvalidFieldsException
    extends ValnomexException
{
    /**
     * Null is allowed; equals treats a null map and an empty map as different values.
     */
    public Map<String, String> fields;




    public InvalidFieldsException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INVALID_FIELDS_EXCEPTION;
    }




    public Map<String, String> getFields() {
        return fields;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof InvalidFieldsException)) {
            return false;
        }
        InvalidFieldsException val = (InvalidFieldsException) obj;
        if (val == null) {
            return false;
        }
        boolean fieldsEquals, fieldsSet, valFieldsSet;
        fieldsSet = (fields != null);
        valFieldsSet = (val.fields != null);
        // Uses Map.equals, so two maps match when they hold the same entries, whatever their
        // insertion order.
        fieldsEquals =
            ((!fieldsSet && !valFieldsSet)
                || (fieldsSet && valFieldsSet && fields.equals(val.fields)));
        if (!fieldsEquals) {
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
        return Arrays.hashCode(new Object[] {
            fields,
        });
    }
}
