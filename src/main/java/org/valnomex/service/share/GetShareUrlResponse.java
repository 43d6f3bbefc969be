package org.valnomex.service.share;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Holds a response to a share url request
 */
@JsonAutoDetect
public class GetShareUrlResponse extends PlatformResponse {

    /**
    * Used for json serialization.
    */
    private final static ObjectMapper mapper = new ObjectMapper();

    /**
     * The url to use to share the item
     */
    public String url;

    /**
     * Default constructor for jackson
     */
    public GetShareUrlResponse() {
        //jackson construct
    }

    /**
     * Gets this object's url;
     *
     * @return The url to use to share the item
     */
    public String getUrl() {
        return url;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;

        // Identical references are equal immediately.
        if (this == o) {
            result = true;
        } else if (o == null || !(o instanceof GetShareUrlResponse)) {
            //do nothing
        } else {

            final GetShareUrlResponse other = (GetShareUrlResponse) o;

            // Unreachable, because identity was already tested above.
            if (this == other) {
                result = true;
            } else if (other == null) {
                //do nothing
            } else {
                final boolean urlSet = url != null;
                final boolean otherUrlSet = other.url != null;

                // Equality compares url only, with null matching null. Fields inherited from
                // PlatformResponse are not compared.
                if ((!urlSet && otherUrlSet) || (urlSet && !otherUrlSet)
                        || (urlSet && otherUrlSet && !url.equals(other.url))) {
                    //do nothing
                } else {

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
            // Serialization through the class-level mapper. Failures return the empty string.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ex) {
            //Do nothing
        }

        return json;
    }

    @Override
    public int hashCode() {
        // Hashes url only, matching the fields compared in equals.
        return Arrays.hashCode(new Object[]{url});
    }
}
