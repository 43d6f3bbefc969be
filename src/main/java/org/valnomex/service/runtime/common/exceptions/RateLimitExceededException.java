/*
 * An exception for the rate-limit-exceeded status that records a boxed date value. equals and
 * hashCode both turn on that single field and handle a null date the same way. toString emits the
 * object as JSON through the shared lenient mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class RateLimitExceededException extends ValnomexException {

    /**
     * The time when limit is exceeded
     */
    public Long date;

    /**
     * Exception constructor for common NOK status code.
     */
    public RateLimitExceededException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_RATE_LIMIT_EXCEEDED_EXCEPTION;
    }

    /**
     * Gets this object's date;
     *
     * @return The time when limit is exceeded
     */
    public Long getDate() {
        return date;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        if (o == null || !(o instanceof RateLimitExceededException)) {
            //do nothing
        } else {
            final RateLimitExceededException other = (RateLimitExceededException) o;
            if (other == null) {
                //do nothing
            } else {
                final boolean dateSet = date != null;
                final boolean otherDateSet = other.date != null;

                // Two null dates are equal, and if only one is null the result stays false.
                // Otherwise Long.equals compares the values, so 5L matches 5L.
                if (!dateSet && !otherDateSet) {
                    result = true;
                } else if (dateSet && otherDateSet && date.equals(other.date)) {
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
            // Exceptions from the mapper are caught, so callers get an empty string instead of an
            // error.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }

    @Override
    public int hashCode() {
        // For a date of 5L, Long.hashCode gives 5 and the array hash is 31 + 5 = 36. A null date
        // hashes to 31.
        return Arrays.hashCode(new Object[]{date});
    }
}
