/*
 * Carries the request for one channel's listings: a provider, a channel id, an optional show name
 * and a date range. Jackson reads the public fields and matching getters, and the property-order
 * annotation fixes the JSON field order. clone builds a shallow copy, equals checks each field
 * with null matching only null, and toString renders JSON through one static mapper.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "provider",
    "channelId",
    "showName",
    "dateRange"
})
public class TVChannelInput {
    // Static, so every instance shares one mapper; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /** Which TV Channel provider is used */
    public TVProvider provider;

    public String channelId;

    /** Optional show name */
    public String showName;

    /** the time range */
    public DateRange dateRange;

    @Override
    public Object clone() {
        // The copy is shallow: both objects point at the same TVProvider and DateRange, so a
        // change inside either one shows through both.
        return new TVChannelInput(this);
    }

    public TVChannelInput() {
    }

    private TVChannelInput(final TVChannelInput o) {
        this.provider = o.provider;
        this.channelId = o.channelId;
        this.showName = o.showName;
        this.dateRange = o.dateRange;
    }

    public TVProvider getProvider() {
        return provider;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getShowName() {
        return showName;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVChannelInput)) {
            return false;
        }
        final TVChannelInput t = (TVChannelInput)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        // Each field test passes when both sides are null or both are non-null and equal, and
        // fails when only one side is null; the provider is compared through fieldsEqual rather
        // than equals.
        if (!((provider == null && t.provider == null) || (provider != null && t.provider != null && provider.fieldsEqual(t.provider)))) {
            return false;
        }
        if (!((channelId == null && t.channelId == null) || (channelId != null && t.channelId != null && channelId.equals(t.channelId)))) {
            return false;
        }
        if (!((showName == null && t.showName == null) || (showName != null && t.showName != null && showName.equals(t.showName)))) {
            return false;
        }
        // The date range is compared with isEqualTo, while hashCode uses dateRange's own
        // hashCode.
        if (!((dateRange == null && t.dateRange == null) || (dateRange != null && t.dateRange != null && dateRange.isEqualTo(t.dateRange)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            provider, channelId, showName, dateRange
        };
        // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that
        // element's hash, with null adding zero; four null fields give 31^4 = 923521.
        hash = Arrays.hashCode(fieldHashes);
        return hash;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // If serialization throws, the exception is dropped and the empty string set above is
            // returned.
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return s;
    }

}
