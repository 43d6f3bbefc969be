/*
 * Field-less exception signalling a network failure, identified only by its status code; any two
 * instances compare equal, and toString renders them as JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * There was a network exception
 */
@JsonAutoDetect
public class NetworkException
    extends ValnomexException
{
    public NetworkException() { }


    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_NETWORK_EXCEPTION;
    }




    @Override
    public boolean equals(Object obj) {
        // Only the type is checked, so instances that differ in requestInfo or message still
        // compare equal.
        if ((obj == null) || !(obj instanceof NetworkException)) {
            return false;
        }
        NetworkException val = (NetworkException) obj;
        if (val == null) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            // Serialization errors give "" rather than an exception.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }
}
