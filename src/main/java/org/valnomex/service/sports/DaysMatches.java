/*
 * Groups the FullMatchData entries for one day under a UTC date and a heading string. equals
 * compares the fields directly in its own body instead of delegating to a separate public compare
 * method. The matches list is compared with List.equals, which depends on element order and on
 * FullMatchData.equals for each element.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"utcDate", "matches", "heading"})
public class DaysMatches {

    // One shared mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public Long utcDate;
    // May be null; equals and hashCode both handle a null list, and under equals an empty list
    // does not match a null one.
    public List<FullMatchData> matches;
    public String heading;

    @Override
    public Object clone() {
        return new DaysMatches(this);
    }

    public DaysMatches() {
        super();
    }

    // The clone shares the same list instance, so adding or removing matches through either object
    // affects both.
    private DaysMatches(DaysMatches other) {
        super();
        this.utcDate = other.utcDate;
        this.matches = other.matches;
        this.heading = other.heading;
    }

    public Long getUtcDate() {
        return utcDate;
    }

    public List<FullMatchData> getMatches() {
        return matches;
    }

    public String getHeading() {
        return heading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof DaysMatches)) {
            return false;
        }

        DaysMatches other = (DaysMatches) obj;

        if (this.utcDate != null || other.utcDate != null) {
            if (this.utcDate != null && other.utcDate == null) {
                return false;
            }
            if (other.utcDate != null && this.utcDate == null) {
                return false;
            }
            if (!utcDate.equals(other.utcDate)) {
                return false;
            }
        }

        // List.equals requires the same size and pairwise equal elements in the same order, so two
        // days holding the same matches in a different order are not equal.
        if (this.matches != null || other.matches != null) {
            if (this.matches != null && other.matches == null) {
                return false;
            }
            if (other.matches != null && this.matches == null) {
                return false;
            }
            if (!matches.equals(other.matches)) {
                return false;
            }
        }

        if (this.heading != null || other.heading != null) {
            if (this.heading != null && other.heading == null) {
                return false;
            }
            if (other.heading != null && this.heading == null) {
                return false;
            }
            if (!heading.equals(other.heading)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode calls the list's hashCode, which hashes each FullMatchData in order.
        return Arrays.hashCode(new Object[]{utcDate, matches, heading});
    }

    @Override
    public String toString() {
        // Returns the empty string if the mapper throws.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
