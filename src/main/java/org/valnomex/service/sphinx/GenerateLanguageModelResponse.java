/*
 * Returns a list of string keys along with the action inherited from the platform response,
 * written to JSON with s3Key before action. equals and hashCode cover both fields, and clone
 * copies both through a private copy constructor. toString uses a mapper shared by all instances.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "s3Key",
    "action"
})
public class GenerateLanguageModelResponse
    extends PlatformResponse
{
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    // A list of keys, compared with List.equals, so both order and content must match for
    // equality.
    public List<String> s3Key;


    /**
     * Clones a GenerateLanguageModelResponse.
     *
     */
    @Override
    public Object clone() {
        return new GenerateLanguageModelResponse(this);
    }

    // Public no-argument constructor that Jackson uses, which the private copy constructor would
    // otherwise hide.
    public GenerateLanguageModelResponse() {
    }

    /**
     * Clones a GenerateLanguageModelResponse from another.
     *
     * @param o
     *     The instance from which to clone the values for the new instance.
     *
     */
    private GenerateLanguageModelResponse(GenerateLanguageModelResponse o) {
        // Shallow copy: the clone shares the same List object with the original, so adding a key
        // through one is seen through the other.
        this.s3Key = o.s3Key;
        this.action = o.action;
    }

    public List<String> getS3Key() {
        return s3Key;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GenerateLanguageModelResponse)) {
            return false;
        }
        GenerateLanguageModelResponse rhs = ((GenerateLanguageModelResponse) o);
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        if (s3Key != null || rhs.s3Key != null) {
            if ((s3Key != null)&&(rhs.s3Key == null)) {
                return false;
            }
            if ((rhs.s3Key != null)&&(s3Key == null)) {
                return false;
            }
            // Both lists are non-null here. List.equals requires the same size and equal elements
            // in the same order, so ["a","b"] against ["b","a"] returns false.
            if (!s3Key.equals(rhs.s3Key)) {
                return false;
            }
        }
        if (action != null || rhs.action != null) {
            if ((action != null)&&(rhs.action == null)) {
                return false;
            }
            if ((rhs.action != null)&&(action == null)) {
                return false;
            }
            if (!action.equals(rhs.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the list and the action, the same fields that equals compares. A list's hash
        // depends on element order, in line with List.equals.
        return Arrays.hashCode(new Object[] {
            s3Key,
            action,
        });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Uses the static mapper. On any exception, the empty string set above is returned.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
