/*
 * Pairs a business id with a local GPS position as a JSON-mapped request value that can be copied,
 * compared and printed as JSON. The property order annotation makes the serialized output list
 * businessId before localGps. Equality compares the id with String.equals and the position through
 * GpsData's own equalFields method. At each step, a pair of nulls matches.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "businessId", 
    "localGps"
})
public class GetBusinessListFromYelpIdInput
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String businessId;
    public GpsData localGps;

    @Override
    public Object clone() {
        return new GetBusinessListFromYelpIdInput(this);
    }

    public GetBusinessListFromYelpIdInput() {
    }

    private GetBusinessListFromYelpIdInput(GetBusinessListFromYelpIdInput that) {
        this.businessId = that.businessId;
        // The clone shares the same GpsData object, so changing its contents affects both copies.
        this.localGps = that.localGps;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public GpsData getLocalGps() {
        return this.localGps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetBusinessListFromYelpIdInput) {
            GetBusinessListFromYelpIdInput that = ((GetBusinessListFromYelpIdInput) obj);
            if (this == that) {
                return true;
            } else if (that == null) {
                return false;
            } else if (this.businessId == null && that.businessId == null) {
            } else if ((this.businessId!= null && that.businessId == null)||(that.businessId!= null && this.businessId == null)||(!this.businessId.equals(that.businessId))) {
                return false;
            }
            if (this.localGps == null && that.localGps == null) {
            } else if ((this.localGps!= null && that.localGps == null)||(that.localGps!= null && this.localGps == null)||(!this.localGps.equalFields(that.localGps))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961. A non-null localGps
        // contributes its own hashCode at the second position.
        return Arrays.hashCode(new Object[] {
            this.businessId,
            this.localGps
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
