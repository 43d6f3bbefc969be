/*
 * An exception for the invalid-OAuth-token status, holding the rejected token in a public field
 * that Jackson picks up when toString serializes the object through the shared lenient mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class OAuthTokenInvalidException extends ValnomexException {

    /**
     * The oauthToken that was found to be invalid
     */
    public String oauthToken;

    /**
     * Exception constructor for common NOK status code.
     */
    public OAuthTokenInvalidException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_OAUTH_TOKEN_INVALID_EXCEPTION;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        // Equality is decided by type alone: any non-null OAuthTokenInvalidException compares
        // equal here, whatever its oauthToken holds.
        if (o == null || !(o instanceof OAuthTokenInvalidException)) {
            //do nothing
        } else {
            final OAuthTokenInvalidException other = (OAuthTokenInvalidException) o;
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
            // Serialization errors are caught and discarded, so toString returns an empty string
            // rather than throwing.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }
}
