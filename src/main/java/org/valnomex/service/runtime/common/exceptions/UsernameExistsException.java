/*
 * An exception for the username-exists status that carries the username that was being used. The
 * username is the sole input to equals and hashCode, compared null-safely so that instances
 * without a username match each other. toString renders the whole object as JSON via the shared
 * lenient mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class UsernameExistsException extends ValnomexException {

    /**
     * The username that was being used.
     */
    public String username;

    /**
     * Exception constructor for common NOK status code.
     */
    public UsernameExistsException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_USERNAME_EXISTS_EXCEPTION;
    }

    /**
     * Gets this object's username;
     *
     * @return The username that was being used.
     */
    public String getUsername() {
        return username;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        if (o == null || !(o instanceof UsernameExistsException)) {
            //do nothing
        } else {
            final UsernameExistsException other = (UsernameExistsException) o;
            if (other == null) {
                //do nothing
            } else {
                final boolean usernameSet = username != null;
                final boolean otherUsernameSet = other.username != null;

                // Two null usernames are equal, and a set username never equals a null one. Two
                // set usernames must match exactly, so names differing only in case are unequal.
                if (!usernameSet && !otherUsernameSet) {
                    result = true;
                } else if (usernameSet && otherUsernameSet && username.equals(other.username)) {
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
            // A serialization failure is swallowed and the empty initial string is returned.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }

    @Override
    public int hashCode() {
        // The one-element array hash is 31 plus the username's String hash, or exactly 31 when
        // username is null.
        return Arrays.hashCode(new Object[]{username});
    }
}
