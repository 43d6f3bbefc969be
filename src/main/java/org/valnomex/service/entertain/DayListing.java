/*
 * Pairs a Long date with a list of ChannelListing schedules, adding clone, field-wise equality, a
 * matching hash and JSON output in date, channelSchedules order. The getter, the copy constructor
 * and equals all use the stored list reference directly, never a copy.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"date","channelSchedules"})
public class DayListing {
    @Override
    public Object clone() {
        return new DayListing(this);
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public DayListing() {}

    // Shallow copy: the clone shares the schedule list, so changes made to that list through
    // either object appear in both.
    private DayListing(final DayListing other) {
        this.date = other.date;
        this.channelSchedules = other.channelSchedules;
    }

    public Long getDate() {
        return date;
    }

    public List<ChannelListing> getChannelSchedules() {
        return channelSchedules;
    }


    @Override public boolean equals(final Object other) {
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof DayListing)) return false;
        DayListing that = (DayListing) other;
        if(this == that) return true;
        if(that == null) return false;
        if (this.date != null || that.date != null) {
            if (this.date != null && that.date == null) {
              return false;
            } else if (that.date != null && this.date == null) {
              return false;
            } else if (!this.date.equals(that.date)) {
              return false;
            }
        }
        // Schedules are compared with List.equals, element by element in order using
        // ChannelListing.equals, so the same schedules in another order do not match.
        if (this.channelSchedules != null || that.channelSchedules != null) {
            if (this.channelSchedules != null && that.channelSchedules == null) {
              return false;
            } else if (that.channelSchedules != null && this.channelSchedules == null) {
              return false;
            } else if (!this.channelSchedules.equals(that.channelSchedules)) {
              return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.date,
            this.channelSchedules,
        });
    }

    // If serialization fails, including failures raised while writing a ChannelListing element,
    // the exception is dropped and an empty string is returned.
    @Override public String toString() {
        String asJson = "";
        try {
            asJson = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Ignore exception.
        }
        return asJson;
    }

    public Long date;
    public List<ChannelListing> channelSchedules;
}
