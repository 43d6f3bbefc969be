/*
 * An exception for the not-handled status that carries an optional reason string. Equality and
 * hashing depend on reason alone, so two instances with the same reason, or both with none, behave
 * as the same map key. toString renders the object as JSON through the shared lenient Jackson
 * mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class NotHandledException extends ValnomexException {

    /**
     * The reason the exception was thrown
     */
    public String reason;

    /**
     * Exception constructor for common NOK status code.
     */
    public NotHandledException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_NOT_HANDLED_EXCEPTION;
    }

    /**
     * Gets this object's reason;
     *
     * @return The reason the exception was thrown
     */
    public String getReason() {
        return reason;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        if (o == null || !(o instanceof NotHandledException)) {
            //do nothing
        } else {
            final NotHandledException other = (NotHandledException) o;
            if (other == null) {
                //do nothing
            } else {
                final boolean reasonSet = reason != null;
                final boolean otherReasonSet = other.reason != null;

                // Null-safe comparison: two null reasons count as equal, one null and one set do
                // not, and two set reasons are compared with String.equals.
                if (!reasonSet && !otherReasonSet) {
                    result = true;
                } else if (reasonSet && otherReasonSet && reason.equals(other.reason)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Any serialization failure is swallowed, so the empty initial value is returned
            // instead of an exception.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }

    @Override
    public int hashCode() {
        // Wrapping reason in a one-element array lets a null reason hash to 31 rather than
        // throwing, so two reason-less instances hash alike and also compare equal.
        return Arrays.hashCode(new Object[]{reason});
    }
}
