/*
 * Holds a show id, an episode id and a Long air time, with value equality over those three, a
 * matching hash, and a toString that renders JSON with keys in showId, episodeId, airTime order.
 * Instances start empty and are filled through the public fields. clone copies all three through
 * the private constructor.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"showId","episodeId","airTime"})
public class ChannelShowAiring {
    @Override
    public Object clone() {
        return new ChannelShowAiring(this);
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public ChannelShowAiring() {}

    // All three values are immutable String or Long objects, so this shallow copy shares nothing
    // that can change.
    private ChannelShowAiring(final ChannelShowAiring other) {
        this.showId = other.showId;
        this.episodeId = other.episodeId;
        this.airTime = other.airTime;
    }

    public String getShowId() {
        return showId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Long getAirTime() {
        return airTime;
    }


    // Each field is compared null-tolerantly: both null matches, one null fails, and otherwise
    // equals decides. airTime uses Long.equals, which compares numeric value, so two separately
    // boxed Longs of 1000 match.
    @Override public boolean equals(final Object other) {
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof ChannelShowAiring)) return false;
        ChannelShowAiring that = (ChannelShowAiring) other;
        if(this == that) return true;
        if(that == null) return false;
        if (this.showId != null || that.showId != null) {
            if (this.showId != null && that.showId == null) {
              return false;
            } else if (that.showId != null && this.showId == null) {
              return false;
            } else if (!this.showId.equals(that.showId)) {
              return false;
            }
        }
        if (this.episodeId != null || that.episodeId != null) {
            if (this.episodeId != null && that.episodeId == null) {
              return false;
            } else if (that.episodeId != null && this.episodeId == null) {
              return false;
            } else if (!this.episodeId.equals(that.episodeId)) {
              return false;
            }
        }
        if (this.airTime != null || that.airTime != null) {
            if (this.airTime != null && that.airTime == null) {
              return false;
            } else if (that.airTime != null && this.airTime == null) {
              return false;
            } else if (!this.airTime.equals(that.airTime)) {
              return false;
            }
        }
        return true;
    }

    // Uses the same three fields as equals. Example: with showId and episodeId null and airTime 7,
    // the hash is 31 * (31 * (31 + 0) + 0) + 7 = 29798.
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.showId,
            this.episodeId,
            this.airTime,
        });
    }

    // Never returns null: if the mapper throws, the result is the empty string.
    @Override public String toString() {
        String asJson = "";
        try {
            asJson = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Ignore exception.
        }
        return asJson;
    }

    public String showId;
    public String episodeId;
    public Long airTime;
}
