/*
 * Holds a start and end date as boxed Long values, with getters, a shallow clone, null-aware
 * equality and a JSON toString. equals checks the type and delegates to compareDateRangeFields,
 * which GameScheduleInput also calls to compare its nested range. Nothing here checks that
 * startDate precedes endDate, and either date may be null.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"startDate", "endDate"})
public class DateRange {

    // Shared by all instances; only toString reads it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public Long startDate;
    public Long endDate;

    @Override
    public Object clone() {
        return new DateRange(this);
    }

    public DateRange() {
        super();
    }

    // Copies both Long references; Long is immutable, so the clone cannot be changed through the
    // source.
    private DateRange(DateRange other) {
        super();
        this.startDate = other.startDate;
        this.endDate = other.endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof DateRange)) {
            return false;
        }

        return compareDateRangeFields((DateRange) obj);
    }

    // Public and final, so other classes can compare ranges directly with the same rules equals
    // uses. Each date matches when both are null or both are equal by value. Example: 100L/null
    // against 100L/200L returns false at the endDate one-sided null check.
    public final boolean compareDateRangeFields(DateRange another) {
        if (this == another) {
            return true;
        }

        if (another == null) {
            return false;
        }

        if (this.startDate != null || another.startDate != null) {
            if (this.startDate != null && another.startDate == null) {
                return false;
            }
            if (another.startDate != null && this.startDate == null) {
                return false;
            }
            if (!startDate.equals(another.startDate)) {
                return false;
            }
        }

        if (this.endDate != null || another.endDate != null) {
            if (this.endDate != null && another.endDate == null) {
                return false;
            }
            if (another.endDate != null && this.endDate == null) {
                return false;
            }
            if (!endDate.equals(another.endDate)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines both dates, and a null date contributes 0.
        return Arrays.hashCode(new Object[]{startDate, endDate});
    }

    @Override
    public String toString() {
        // Any serialization exception is swallowed and the empty string is returned.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
