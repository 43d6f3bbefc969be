/*
 * Describes a decode request by id, domain and GPS data, serialized in that property order. equals
 * treats each field as a null-safe match and hands the GPS comparison to GpsData.equalFields,
 * while hashCode combines the same three fields. clone goes through a private copy constructor,
 * and toString writes JSON with a mapper shared by all instances.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "id",
    "domain",
    "gpsData"
})
public class DecodeRequest {
    // Initialized once in the static block from JsonMappers.LENIENT and reused by every toString
    // call.
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    public String id;
    public String domain;
    public GpsData gpsData;


    /**
     * Clones a DecodeRequest.
     *
     */
    @Override
    public Object clone() {
        return new DecodeRequest(this);
    }

    // A public no-argument constructor lets Jackson instantiate the class. Without it, only the
    // private copy constructor would exist.
    public DecodeRequest() {
    }

    /**
     * Clones a DecodeRequest from another.
     *
     * @param o
     *     The instance from which to clone the values for the new instance.
     *
     */
    private DecodeRequest(DecodeRequest o) {
        // Shallow copy: the clone and the original refer to the same GpsData instance, while the
        // two strings are immutable.
        this.id = o.id;
        this.domain = o.domain;
        this.gpsData = o.gpsData;
    }

    public String getId() {
        return id;
    }

    public String getDomain() {
        return domain;
    }

    public GpsData getGpsData() {
        return gpsData;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof DecodeRequest)) {
            return false;
        }
        DecodeRequest rhs = ((DecodeRequest) o);
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        // Each field is skipped when null on both sides and gives false when null on only one
        // side. The first mismatch, in the order id, domain and then gpsData, returns false at
        // once.
        if (id != null || rhs.id != null) {
            if ((id != null)&&(rhs.id == null)) {
                return false;
            }
            if ((rhs.id != null)&&(id == null)) {
                return false;
            }
            if (!id.equals(rhs.id)) {
                return false;
            }
        }
        if (domain != null || rhs.domain != null) {
            if ((domain != null)&&(rhs.domain == null)) {
                return false;
            }
            if ((rhs.domain != null)&&(domain == null)) {
                return false;
            }
            if (!domain.equals(rhs.domain)) {
                return false;
            }
        }
        if (gpsData != null || rhs.gpsData != null) {
            if ((gpsData != null)&&(rhs.gpsData == null)) {
                return false;
            }
            if ((rhs.gpsData != null)&&(gpsData == null)) {
                return false;
            }
            // Compares GPS data with equalFields rather than equals. Both sides are non-null here,
            // because the checks above return early when only one of them is null.
            if (!gpsData.equalFields(rhs.gpsData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields are allowed here, because Arrays.hashCode treats a null element as zero.
        return Arrays.hashCode(new Object[] {
            id,
            domain,
            gpsData,
        });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Uses the shared mapper. A failure while writing is caught and yields the empty
            // string.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
