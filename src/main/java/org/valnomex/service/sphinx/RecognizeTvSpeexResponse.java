/*
 * Carries the recognized text, hyp, of a speech recognition response as a PlatformResponse
 * subclass that Jackson can serialize. toString renders it as JSON through a shared static
 * ObjectMapper and returns an empty string if that throws.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class RecognizeTvSpeexResponse extends PlatformResponse {

    private static final ObjectMapper mapper = new ObjectMapper();

    public String getHyp() {
        return hyp;
    }

    public String hyp;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof RecognizeTvSpeexResponse) {
            RecognizeTvSpeexResponse other = (RecognizeTvSpeexResponse) o;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                // Only hyp is compared and super.equals is not called, so any state held by
                // PlatformResponse does not affect equality. A null hyp matches only another null
                // hyp.
                boolean thishypIsset = hyp != null;
                boolean otherhypIsset = other.hyp != null;
                if (thishypIsset || otherhypIsset) {
                    if (!thishypIsset || !otherhypIsset || !hyp.equals(other.hyp)) {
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
        // Hashes hyp alone, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{hyp});
    }
}
