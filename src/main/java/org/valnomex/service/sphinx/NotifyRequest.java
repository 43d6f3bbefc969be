/*
 * Pairs an id with GPS data for a notify call. The class gives a reference-copying clone,
 * null-safe equality on both fields, an array-based hash and a JSON toString.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "id",
    "gpsData"
})
public class NotifyRequest {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String id;

    public GpsData gpsData;

    public NotifyRequest() {
    }

    // Copies the gpsData reference rather than the object, so a change made through the clone's
    // gpsData is also seen by the original.
    private NotifyRequest(NotifyRequest other) {
        this.id = other.id;
        this.gpsData = other.gpsData;
    }

    @Override
    public Object clone() {
        return new NotifyRequest(this);
    }

    public String getId() {
        return id;
    }

    public GpsData getGpsData() {
        return gpsData;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        result = this == o;

        if (!result && o != null) {
            if (o instanceof NotifyRequest) {
                NotifyRequest n = (NotifyRequest)o;
                // Both fields must match. Ids are compared with String.equals and gpsData with its
                // equalFields method. Two nulls count as equal and a single null as different.
                result = this == n
                    || (!((this.id == null && n.id != null) || (this.id != null && n.id == null) || (this.id != null && !this.id.equals(n.id)))
                    && !((this.gpsData == null && n.gpsData != null) || (this.gpsData != null && n.gpsData == null) || (this.gpsData != null && !this.gpsData.equalFields(n.gpsData))));
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes id and then gpsData in that order. With both fields null the result is 961.
        return Arrays.hashCode(new Object[] {
            this.id,
            this.gpsData
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // A serialization failure yields the empty string instead of an exception.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
