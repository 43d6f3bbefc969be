package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Jackson data holder for a location reply carrying a url, the resolved location and a status
 * string.
 */
@JsonAutoDetect
public class TransitLocationOutput extends PlatformResponse {
    private static final ObjectMapper mapper = new ObjectMapper();
    public String url;
    public String location;
    public String status;
    
    public String getUrl()
    {
        return this.url;
    }

    public String getLocation()
    {
        return this.location;
    }

    public String getStatus()
    {
        return this.status;
    }

    /**
     * All three strings are compared by value, with null equal only to null. Action is not
     * compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TransitLocationOutput)) {
            return false;
        }
        TransitLocationOutput other = (TransitLocationOutput)obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // url can be set or not set
        boolean urlcond1 = (this.url != null);
        boolean urlcond2 = (other.url != null);
        if (urlcond1 || urlcond2) {
            // cond1 or cond2 is true
            if (urlcond1 && urlcond2) {
                // cond1 and cond2 are true
                if (!this.url.equals(other.url)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of urlcond1 or urlcond2 are true
                return false; // only one of the two is set
            }
        }
        // location can be set or not set
        boolean locationcond1 = (this.location != null);
        boolean locationcond2 = (other.location != null);
        if (locationcond1 || locationcond2) {
            // cond1 or cond2 is true
            if (locationcond1 && locationcond2) {
                // cond1 and cond2 are true
                if (!this.location.equals(other.location)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of locationcond1 or locationcond2 are true
                return false; // only one of the two is set
            }
        }
        // status can be set or not set
        boolean statuscond1 = (this.status != null);
        boolean statuscond2 = (other.status != null);
        if (statuscond1 || statuscond2) {
            // cond1 or cond2 is true
            if (statuscond1 && statuscond2) {
                // cond1 and cond2 are true
                if (!this.status.equals(other.status)) {
                    return false; // different value for same optional field
                }
            }
            else {
                // exactly one of statuscond1 or statuscond2 are true
                return false; // only one of the two is set
            }
        }
        return true;
    }

    /**
     * Returns the JSON form of this object, or an empty string if serialization fails.
     */
    @Override
    public String toString()
    {
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        }
        catch (Exception e) {}
        return result;
    }

    /**
     * The hash leaves out action, which equals does not compare.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {  this.url, this.location, this.status });
    }
}
