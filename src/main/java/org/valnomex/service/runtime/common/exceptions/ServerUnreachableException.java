/*
 * An exception that records the url used for a server request. Its equality, hash and JSON
 * rendering all hinge on that url. Null is handled so that two instances lacking a url are equal
 * and hash alike.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class ServerUnreachableException extends ValnomexException {

    /**
     * url used for server request
     */
    public String url;

    /**
     * Exception constructor for common NOK status code.
     */
    public ServerUnreachableException() {
        super();
    }

    /**
     * Gets this object's url;
     *
     * @return url used for server request
     */
    public String getUrl() {
        return url;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;
        
        if (o == null || !(o instanceof ServerUnreachableException)) {
            //do nothing
        } else {
            final ServerUnreachableException other = (ServerUnreachableException) o;
            if (other == null) {
                //do nothing
            } else {
                final boolean urlSet = url != null;
                final boolean otherUrlSet = other.url != null;

                // A null url equals only another null url, and two non-null urls are compared with
                // String.equals.
                if (!urlSet && !otherUrlSet) {
                    result = true;
                } else if (urlSet && otherUrlSet && url.equals(other.url)) {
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
            // On any serialization error the exception is swallowed and an empty string comes
            // back.
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (final Exception ex) {
            // Do nothing
        }
        return json;
    }

    @Override
    public int hashCode() {
        // A null url yields 31, the value every url-less instance gets, which keeps hashing in
        // line with equals.
        return Arrays.hashCode(new Object[]{url});
    }
}
