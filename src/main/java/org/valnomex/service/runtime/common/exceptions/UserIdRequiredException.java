/*
 * An exception without fields that signals the user-id-required status. Every instance equals
 * every other, and toString serializes the object through the shared lenient mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class UserIdRequiredException extends ValnomexException {


    /**
     * Exception constructor for common NOK status code.
     */
    public UserIdRequiredException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_USER_ID_REQUIRED_EXCEPTION;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        // With no state to compare, only null or a foreign type produces false.
        if (o == null || !(o instanceof UserIdRequiredException)) {
            //do nothing
        } else {
            final UserIdRequiredException other = (UserIdRequiredException) o;
            if (other == null) {
                //do nothing
            } else {

                result = true;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Mapper errors are caught, so the result falls back to the empty string it started
            // as.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }
}
