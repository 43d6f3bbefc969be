/*
 * Holds a speech recognition request made of an id and audio bytes, which Jackson can serialize
 * through @JsonAutoDetect. equals and hashCode use the same two fields, so equal requests hash
 * alike. toString renders the object as JSON with one static ObjectMapper shared by all instances.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class RecognizeTvSpeexRequest {

    private static final ObjectMapper mapper = new ObjectMapper();

    public String getId() {
        return id;
    }

    public List<Byte> getAudio() {
        return audio;
    }

    public String id;

    public List<Byte> audio;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof RecognizeTvSpeexRequest) {
            RecognizeTvSpeexRequest other = (RecognizeTvSpeexRequest) o;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                // For each field, two nulls count as equal and a null against a non-null counts as
                // unequal; otherwise the field's equals decides. For example, a request with id a
                // and null audio matches only another request with id a and null audio.
                boolean thisidIsset = id != null;
                boolean otheridIsset = other.id != null;
                if (thisidIsset || otheridIsset) {
                    if (!thisidIsset || !otheridIsset || !id.equals(other.id)) {
                        return false;
                    }
                }
                boolean thisaudioIsset = audio != null;
                boolean otheraudioIsset = other.audio != null;
                if (thisaudioIsset || otheraudioIsset) {
                    if (!thisaudioIsset || !otheraudioIsset || !audio.equals(other.audio)) {
                        return false;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) { }
        return s;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id, audio});
    }
}
