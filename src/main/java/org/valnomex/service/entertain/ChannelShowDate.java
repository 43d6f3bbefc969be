/*
 * Groups a list of ChannelShowAiring entries with a Long day value, providing clone, field-wise
 * equality, a matching hash and JSON text through toString. Equality and hashing reach into the
 * list, so they rely on ChannelShowAiring's equals and hashCode, which compare show id, episode id
 * and air time.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"showsAiring","dateOfDay"})
public class ChannelShowDate {
    @Override
    public Object clone() {
        return new ChannelShowDate(this);
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public ChannelShowDate() {}

    // The copy shares the same List instance with the original, so adding or removing airings
    // through either object changes both; only reassigning the field separates them.
    private ChannelShowDate(final ChannelShowDate other) {
        this.showsAiring = other.showsAiring;
        this.dateOfDay = other.dateOfDay;
    }

    public List<ChannelShowAiring> getShowsAiring() {
        return showsAiring;
    }

    public Long getDateOfDay() {
        return dateOfDay;
    }


    @Override public boolean equals(final Object other) {
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof ChannelShowDate)) return false;
        ChannelShowDate that = (ChannelShowDate) other;
        if(this == that) return true;
        if(that == null) return false;
        // List.equals compares the elements pairwise in order, so the same airings in a different
        // order make two dates unequal. An empty list and null also differ, because exactly one
        // side is null.
        if (this.showsAiring != null || that.showsAiring != null) {
            if (this.showsAiring != null && that.showsAiring == null) {
              return false;
            } else if (that.showsAiring != null && this.showsAiring == null) {
              return false;
            } else if (!this.showsAiring.equals(that.showsAiring)) {
              return false;
            }
        }
        if (this.dateOfDay != null || that.dateOfDay != null) {
            if (this.dateOfDay != null && that.dateOfDay == null) {
              return false;
            } else if (that.dateOfDay != null && this.dateOfDay == null) {
              return false;
            } else if (!this.dateOfDay.equals(that.dateOfDay)) {
              return false;
            }
        }
        return true;
    }

    // Arrays.hashCode calls the list's hashCode, which is built from each airing's hash in order,
    // so it stays consistent with the ordered comparison in equals.
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.showsAiring,
            this.dateOfDay,
        });
    }

    @Override public String toString() {
        String asJson = "";
        try {
            asJson = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Ignore exception.
        }
        return asJson;
    }

    public List<ChannelShowAiring> showsAiring;
    public Long dateOfDay;
}
