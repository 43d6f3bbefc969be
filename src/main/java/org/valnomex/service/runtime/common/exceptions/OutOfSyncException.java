package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * Exception raised when a request's version is out of sync. It carries the version and a timestamp
 * for resynchronising on the server side.
 */
@JsonAutoDetect
public class OutOfSyncException extends ValnomexException {

    /**
     * The version of the request
     */
    public String version;

    /**
     * A timestamp, used to determine any actions that may need to occur
     * server-side in order to get in sync.
     */
    public String timestamp;

    /**
     * Exception constructor for common NOK status code.
     */
    public OutOfSyncException() {
        super();
    }

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_OUT_OF_SYNC_EXCEPTION;
    }

    /**
     * Gets this object's version;
     *
     * @return The version of the request
     */
    public String getVersion() {
        return version;
    }

    /**
     * Gets this object's timestamp;
     *
     * @return A timestamp, used to determine any actions that may need to occur
     * server-side in order to get in sync.
     */
    public String getTimestamp() {
        return timestamp;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        if (o == null || !(o instanceof OutOfSyncException)) {
            //do nothing
        } else {
            // The cast cannot yield null after the instanceof check, so the inner null branch
            // never runs.
            final OutOfSyncException other = (OutOfSyncException) o;
            if (other == null) {
                //do nothing
            } else {
                final boolean versionSet = version != null;
                final boolean otherVersionSet = other.version != null;

                // version is compared first, and timestamp is only examined when versions match.
                // Both unset counts as a match.
                if ((!versionSet && !otherVersionSet)
                        || (versionSet && otherVersionSet && version.equals(other.version))) {
                    
                    final boolean timestampSet = timestamp != null;
                    final boolean otherTimestampSet = other.timestamp != null;

                    // Null matches only null, for example (null, "5") versus (null, null) is
                    // unequal.
                    if (!timestampSet && !otherTimestampSet) {
                        result = true;
                    } else if (timestampSet && otherTimestampSet && timestamp.equals(other.timestamp)) {
                        result = true;
                    }

                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // On any mapper exception the empty string is returned instead of propagating.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }

    @Override
    public int hashCode() {
        // Hashes version then timestamp, the same two fields equals compares, so equal objects
        // hash alike.
        return Arrays.hashCode(new Object[]{version, timestamp});
    }
}
