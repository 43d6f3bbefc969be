/*
 * Wraps a single user id as a JSON request object. clone goes through a private copy constructor.
 * equals and hashCode both depend only on userId, and toString writes JSON through a static mapper
 * created once when the class loads.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Fixes userId as the only property in the JSON output order.
 */
@JsonAutoDetect
@JsonPropertyOrder(value = {
    "userId"
})
public class GenerateLanguageModelRequest {
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    public String userId;


    /**
     * Clones a GenerateLanguageModelRequest.
     *
     */
    @Override
    public Object clone() {
        return new GenerateLanguageModelRequest(this);
    }

    // Public no-argument constructor for Jackson, which is needed because the private copy
    // constructor is declared below.
    public GenerateLanguageModelRequest() {
    }

    /**
     * Clones a GenerateLanguageModelRequest from another.
     *
     * @param o
     *     The instance from which to clone the values for the new instance.
     *
     */
    private GenerateLanguageModelRequest(GenerateLanguageModelRequest o) {
        // userId is the only field, so the copy is complete once this line runs.
        this.userId = o.userId;
    }

    public String getUserId() {
        return userId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GenerateLanguageModelRequest)) {
            return false;
        }
        GenerateLanguageModelRequest rhs = ((GenerateLanguageModelRequest) o);
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        // Two null ids are equal, a single null fails, and otherwise String.equals decides. For
        // example, "u1" against "u1" returns true.
        if (userId != null || rhs.userId != null) {
            if ((userId != null)&&(rhs.userId == null)) {
                return false;
            }
            if ((rhs.userId != null)&&(userId == null)) {
                return false;
            }
            if (!userId.equals(rhs.userId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a single field, the hash is that of a one-element array. A null userId is counted
        // as zero.
        return Arrays.hashCode(new Object[] {
            userId,
        });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // A failure while writing is caught, and the method returns the empty string instead.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
