/*
 * An exception with no fields of its own that reports the generic STATUS_NOK code. toString prints
 * it as JSON through the shared lenient mapper and returns an empty string if serialization fails.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class TemplatationException extends ValnomexException {


    /**
     * Exception constructor for common NOK status code.
     */
    public TemplatationException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK;
    }
    @Override
    public String toString() {
        String json = "";
        try {
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }
}
