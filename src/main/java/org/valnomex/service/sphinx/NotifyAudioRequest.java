/*
 * Holds the single id of a notify-audio call and gives it value behaviour. clone copies the id,
 * equals and hashCode depend on the id alone, and toString renders the object as JSON through one
 * mapper that every instance shares.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "id"
})
public class NotifyAudioRequest {

    // A single static mapper serves every toString call, so no mapper is built per call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String id;

    public NotifyAudioRequest() {
    }

    private NotifyAudioRequest(NotifyAudioRequest other) {
        this.id = other.id;
    }

    @Override
    public Object clone() {
        return new NotifyAudioRequest(this);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        result = this == o;

        // A null o or an object of another type gives false. instanceof also accepts subclasses.
        // Ids match when both are null or when they are equal strings, so null and "x" differ.
        if (!result && o != null) {
            if (o instanceof NotifyAudioRequest) {
                NotifyAudioRequest n = (NotifyAudioRequest)o;
                result = this == n
                    || !((this.id == null && n.id != null) || (this.id != null && n.id == null) || (this.id != null && !this.id.equals(n.id)));
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // With a null id the array hash is 31*1+0 = 31.
        return Arrays.hashCode(new Object[] {
            this.id
        });
    }

    @Override
    public String toString() {
        String s = "";

        try {
            // Any serialization exception is dropped, which leaves the empty string.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }
}
