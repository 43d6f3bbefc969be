/*
 * Wraps a single TVChannelListing as a response, adding it to the action field inherited from
 * PlatformResponse. clone copies both references, and equals checks the listing through its
 * equalsFields and the action through equals. hashCode combines the same two fields, and toString
 * emits JSON with tvChannel before action.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "tvChannel",
    "action"
})
public class TVChannelOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public TVChannelListing tvChannel;

    @Override
    public Object clone() {
        return new TVChannelOutput(this);
    }

    public TVChannelOutput() {
    }

    private TVChannelOutput(final TVChannelOutput o) {
        this.tvChannel = o.tvChannel;
        // action is declared in PlatformResponse, but this copy constructor sets it directly,
        // alongside tvChannel.
        this.action = o.action;
    }

    public TVChannelListing getTvChannel() {
        return tvChannel;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVChannelOutput)) {
            return false;
        }
        final TVChannelOutput t = (TVChannelOutput)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        // equalsFields is called on the listing directly; the check on this line has already made
        // sure both listings are non-null.
        if (!((tvChannel == null && t.tvChannel == null) || (tvChannel != null && t.tvChannel != null && tvChannel.equalsFields(t.tvChannel)))) {
            return false;
        }
        if (!((action == null && t.action == null) || (action != null && t.action != null && action.equals(t.action)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            tvChannel, action
        };
        // With both fields null, the hash is 961, the same value any two-field class here gives
        // when its fields are null.
        hash = Arrays.hashCode(fieldHashes);
        return hash;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return s;
    }

}
