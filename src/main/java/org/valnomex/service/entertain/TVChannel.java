/*
 * Describes one TV channel by name, short name, number and ID, together with its schedule as a
 * list of day listings. It gives the channel a shallow clone, value equality, a matching hash and
 * JSON text in a fixed key order through a shared lenient mapper. Nothing here requires any field
 * to be set, and every comparison and hash step treats null as an ordinary value. Equality of the
 * schedule depends on DayListing's own equals.
 */
package org.valnomex.service.entertain;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * TV channel with its schedule
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "channelName",
        "channelShortName",
        "channelNumber",
        "channelSchedule",
        "channelId"
})
public class TVChannel {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Name of the TV channel
     */
    public String channelName;

    /**
     * Short name of the TV channel
     */
    public String channelShortName;

    /**
     * TV channel number
     */
    public String channelNumber;

    /**
     * Program listings by day
     */
    public List<DayListing> channelSchedule;

    /**
     * Channel ID
     */
    public String channelId;

    // The schedule list and its DayListing elements are shared with the clone: assigning a new
    // list on one copy leaves the other alone, but editing the list's contents affects both.
    @Override
    public Object clone() {
        return new TVChannel(this);
    }

    public TVChannel() {
    }

    // The five assignments match the five fields used by equals and hashCode; a new field has to
    // be added in all three places.
    private TVChannel(TVChannel from) {
        this.channelName = from.channelName;
        this.channelShortName = from.channelShortName;
        this.channelNumber = from.channelNumber;
        this.channelSchedule = from.channelSchedule;
        this.channelId = from.channelId;
    }

    /**
     * Name of the TV channel
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Short name of the TV channel
     */
    public String getChannelShortName() {
        return channelShortName;
    }

    /**
     * TV channel number
     */
    public String getChannelNumber() {
        return channelNumber;
    }

    /**
     * Program listings by day
     */
    public List<DayListing> getChannelSchedule() {
        // Returns the live list rather than a copy.
        return channelSchedule;
    }

    /**
     * Channel ID
     */
    public String getChannelId() {
        return channelId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Subclass instances pass this check, so they can equal a plain TVChannel with the same
        // fields.
        if (!(other instanceof TVChannel)) {
            return false;
        }
        TVChannel cast = ((TVChannel) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        if (((this.channelName == null) && (cast.channelName == null)) || ((this.channelName != null) && this.channelName.equals(cast.channelName))) {
        } else {
            return false;
        }
        if (((this.channelShortName == null) && (cast.channelShortName == null)) || ((this.channelShortName != null) && this.channelShortName.equals(cast.channelShortName))) {
        } else {
            return false;
        }
        // The channel number is compared as a String, so "7" and "007" count as different
        // channels.
        if (((this.channelNumber == null) && (cast.channelNumber == null)) || ((this.channelNumber != null) && this.channelNumber.equals(cast.channelNumber))) {
        } else {
            return false;
        }
        // Schedules are equal only when both lists hold equal DayListing entries in the same
        // order.
        if (((this.channelSchedule == null) && (cast.channelSchedule == null)) || ((this.channelSchedule != null) && this.channelSchedule.equals(cast.channelSchedule))) {
        } else {
            return false;
        }
        if (((this.channelId == null) && (cast.channelId == null)) || ((this.channelId != null) && this.channelId.equals(cast.channelId))) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a channel with only channelId "a" set goes 1, 31, 961, 29791, 923521 through
        // the four null fields, then 923521 * 31 + 97 = 28629248.
        int base = 1;
        base = ((base * 31) + ((channelName == null) ? 0 : channelName.hashCode()));
        base = ((base * 31) + ((channelShortName == null) ? 0 : channelShortName.hashCode()));
        base = ((base * 31) + ((channelNumber == null) ? 0 : channelNumber.hashCode()));
        base = ((base * 31) + ((channelSchedule == null) ? 0 : channelSchedule.hashCode()));
        base = ((base * 31) + ((channelId == null) ? 0 : channelId.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // A serialization failure is caught and the empty string is returned.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
