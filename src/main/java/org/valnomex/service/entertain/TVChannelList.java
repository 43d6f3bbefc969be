/*
 * Pairs a provider id with a list of TVChannel entries. Jackson serializes it in the fixed order
 * providerId, tvChannels. clone shares the list with the original, equals compares both fields
 * with null matching only null, and toString returns JSON, or an empty string if serialization
 * fails.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "providerId",
    "tvChannels"
})
public class TVChannelList {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String providerId;
    public List<TVChannel> tvChannels;

    @Override
    public Object clone() {
        return new TVChannelList(this);
    }

    public TVChannelList() {
    }

    private TVChannelList(final TVChannelList o) {
        this.providerId = o.providerId;
        // Only the list reference is copied, so adding or removing a channel through either object
        // changes both.
        this.tvChannels = o.tvChannels;
    }

    public String getProviderId() {
        return providerId;
    }

    public List<TVChannel> getTvChannels() {
        return tvChannels;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVChannelList)) {
            return false;
        }
        final TVChannelList t = (TVChannelList)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        if (!((providerId == null && t.providerId == null) || (providerId != null && t.providerId != null && providerId.equals(t.providerId)))) {
            return false;
        }
        // List.equals compares element by element in order, so the same channels in a different
        // order make two lists unequal.
        if (!((tvChannels == null && t.tvChannels == null) || (tvChannels != null && t.tvChannels != null && tvChannels.equals(t.tvChannels)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            providerId, tvChannels
        };
        // With both fields null, the hash is 31 * (31 * 1 + 0) + 0 = 961.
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
