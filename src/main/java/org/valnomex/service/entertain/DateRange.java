/*
 * Holds a start and an end Long, both nullable, with equality, hashing, cloning and JSON
 * rendering. Unlike the other classes here, equals delegates to a public isEqualTo that takes a
 * DateRange directly. Nothing ties start to end, so an end before the start, or a range with one
 * bound null, is kept as given.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"startDate","endDate"})
public class DateRange {
    @Override
    public Object clone() {
        return new DateRange(this);
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public DateRange() {}

    private DateRange(final DateRange other) {
        this.startDate = other.startDate;
        this.endDate = other.endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }


    @Override public boolean equals(final Object other) {
      if(this == other) return true;
      if(other == null) return false;
      if(!(other instanceof DateRange)) return false;
      return this.isEqualTo((DateRange)other);
    }

    // Can be called without a cast. It returns false for null and true for the same object;
    // otherwise it matches both bounds under the null-tolerant rule. It is final, so subclasses
    // cannot change what equals means.
    public final boolean isEqualTo(final DateRange that) {
        if(this == that) return true;
        if(that == null) return false;
        if (this.startDate != null || that.startDate != null) {
            if (this.startDate != null && that.startDate == null) {
              return false;
            } else if (that.startDate != null && this.startDate == null) {
              return false;
            } else if (!this.startDate.equals(that.startDate)) {
              return false;
            }
        }
        if (this.endDate != null || that.endDate != null) {
            if (this.endDate != null && that.endDate == null) {
              return false;
            } else if (that.endDate != null && this.endDate == null) {
              return false;
            } else if (!this.endDate.equals(that.endDate)) {
              return false;
            }
        }
        return true;
    }

    // Example: start 5 and end 7 hash to 31 * (31 + 5) + 7 = 1123; with both bounds null the hash
    // is 31 * 31 = 961.
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.startDate,
            this.endDate,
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

    public Long startDate;
    public Long endDate;
}
