/*
 * Groups a list of candidate channels with a show name, a TV provider and a date range, and offers
 * a shallow clone, field-wise equality, a matching hash and ordered JSON output through a shared
 * lenient mapper. Equality and hashing reach into TVChannel, TVProvider and DateRange, so those
 * classes' own equals and hashCode decide how two instances compare. None of the four fields is
 * required.
 */
package org.valnomex.service.entertain;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * List of channels given an ambiguous show on specified TV provider
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "possibleChannels",
        "tvShowName",
        "tvProvider",
        "dateRange"
})
public class TVChannelDisambiguation {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * List of possible channels for a TV show on a given provider
     */
    public List<TVChannel> possibleChannels;

    /**
     * TV show name
     */
    public String tvShowName;

    /**
     * TV provider information
     */
    public TVProvider tvProvider;

    /**
     * Date range
     */
    public DateRange dateRange;

    @Override
    public Object clone() {
        // Only the outer object is new; possibleChannels, tvProvider and dateRange stay shared
        // with the original.
        return new TVChannelDisambiguation(this);
    }

    public TVChannelDisambiguation() {
    }

    private TVChannelDisambiguation(TVChannelDisambiguation from) {
        this.possibleChannels = from.possibleChannels;
        this.tvShowName = from.tvShowName;
        this.tvProvider = from.tvProvider;
        this.dateRange = from.dateRange;
    }

    /**
     * List of possible channels for a TV show on a given provider
     */
    public List<TVChannel> getPossibleChannels() {
        // Returns the live list, so removing a candidate through it also changes any clone.
        return possibleChannels;
    }

    /**
     * TV show name
     */
    public String getTvShowName() {
        return tvShowName;
    }

    /**
     * TV provider information
     */
    public TVProvider getTvProvider() {
        return tvProvider;
    }

    /**
     * Date range
     */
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
        if (!(other instanceof TVChannelDisambiguation)) {
            return false;
        }
        TVChannelDisambiguation cast = ((TVChannelDisambiguation) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        // Order matters: the same candidate channels in a different order make two instances
        // unequal.
        if (((this.possibleChannels == null) && (cast.possibleChannels == null)) || ((this.possibleChannels != null) && this.possibleChannels.equals(cast.possibleChannels))) {
        } else {
            return false;
        }
        if (((this.tvShowName == null) && (cast.tvShowName == null)) || ((this.tvShowName != null) && this.tvShowName.equals(cast.tvShowName))) {
        } else {
            return false;
        }
        // Provider and date range are compared through their own equals methods; a null on only
        // one side fails the test.
        if (((this.tvProvider == null) && (cast.tvProvider == null)) || ((this.tvProvider != null) && tvProvider.equals(cast.tvProvider))) {
        } else {
            return false;
        }
        if (((this.dateRange == null) && (cast.dateRange == null)) || ((this.dateRange != null) && dateRange.equals(cast.dateRange))) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With every field null the hash is 31 multiplied four times from 1, that is 923521.
        int base = 1;
        base = ((base * 31) + ((possibleChannels == null) ? 0 : possibleChannels.hashCode()));
        base = ((base * 31) + ((tvShowName == null) ? 0 : tvShowName.hashCode()));
        base = ((base * 31) + ((tvProvider == null) ? 0 : tvProvider.hashCode()));
        base = ((base * 31) + ((dateRange == null) ? 0 : dateRange.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // If serialization throws, the empty string is returned.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
