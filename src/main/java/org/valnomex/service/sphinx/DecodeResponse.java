/*
 * Returns a hypothesis string together with the action inherited from the platform response,
 * written to JSON with hyp before action. equals and hashCode cover both hyp and the inherited
 * action, and the copy constructor behind clone copies both of them.
 */
package org.valnomex.service.sphinx;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * action is listed here even though it is declared in the parent class, so it is written after hyp
 * in the JSON output.
 */
@JsonAutoDetect
@JsonPropertyOrder(value = {
    "hyp",
    "action"
})
public class DecodeResponse
    extends PlatformResponse
{
    private static final ObjectMapper mapper;

    static {
        mapper = JsonMappers.LENIENT.getObjectMapper();
    }

    public String hyp;


    /**
     * Clones a DecodeResponse.
     *
     */
    @Override
    public Object clone() {
        return new DecodeResponse(this);
    }

    // Needed as a public no-argument constructor for Jackson, because the private copy constructor
    // below would otherwise be the only one.
    public DecodeResponse() {
    }

    /**
     * Clones a DecodeResponse from another.
     *
     * @param o
     *     The instance from which to clone the values for the new instance.
     *
     */
    private DecodeResponse(DecodeResponse o) {
        this.hyp = o.hyp;
        // action is declared in the parent class but assigned here directly. Like hyp, it is
        // copied by reference.
        this.action = o.action;
    }

    public String getHyp() {
        return hyp;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof DecodeResponse)) {
            return false;
        }
        DecodeResponse rhs = ((DecodeResponse) o);
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        // A null hyp matches only a null hyp. For example, hyp "yes" against null returns false
        // before action is looked at.
        if (hyp != null || rhs.hyp != null) {
            if ((hyp != null)&&(rhs.hyp == null)) {
                return false;
            }
            if ((rhs.hyp != null)&&(hyp == null)) {
                return false;
            }
            if (!hyp.equals(rhs.hyp)) {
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
            // Both actions are non-null at this point, so calling equals on this one cannot throw
            // NullPointerException.
            if (!action.equals(rhs.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes hyp and action, the same two fields that equals compares.
        return Arrays.hashCode(new Object[] {
            hyp,
            action,
        });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Returns the empty string when the shared mapper throws during serialization.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

}
