/*
 * An exception with no fields of its own, signalling the phone-id-required status. With nothing to
 * compare, any two instances are equal, and toString serializes the object with the shared lenient
 * mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class PhoneIdRequiredException extends ValnomexException {


    /**
     * Exception constructor for common NOK status code.
     */
    public PhoneIdRequiredException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_PHONE_ID_REQUIRED_EXCEPTION;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        // Only the type is checked: null or another class yields false, and everything else yields
        // true.
        if (o == null || !(o instanceof PhoneIdRequiredException)) {
            //do nothing
        } else {
            final PhoneIdRequiredException other = (PhoneIdRequiredException) o;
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
            // A failed write is swallowed and the empty initial string is returned.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }
}
