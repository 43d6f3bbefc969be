/*
 * Field-less exception signalling that a blocking wait was interrupted, identified only by its
 * status code; inside this package its simple name shadows java.lang.InterruptedException, so the
 * JDK type must be written fully qualified there.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * Exception when a blocking thread is interrupted
 */
@JsonAutoDetect
public class InterruptedException
    extends ValnomexException
{
    public InterruptedException() { }


    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INTERRUPTED_EXCEPTION;
    }




    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, because there are no fields to compare and requestInfo is
        // not consulted.
        if ((obj == null) || !(obj instanceof InterruptedException)) {
            return false;
        }
        InterruptedException val = (InterruptedException) obj;
        if (val == null) {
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
}
