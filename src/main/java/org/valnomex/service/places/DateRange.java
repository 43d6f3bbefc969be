/*
 * Holds a start and an end date as two nullable Long values that can be copied, compared and
 * printed as JSON. equals checks the type and then delegates to fieldsEqual. fieldsEqual is public
 * and final, so other value classes can compare a nested range with it directly, as the business
 * list output does. Nothing here checks that startDate comes before endDate.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class DateRange
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public Long startDate;
    public Long endDate;

    @Override
    public Object clone() {
        return new DateRange(this);
    }

    public DateRange() {
    }

    private DateRange(DateRange that) {
        this.startDate = that.startDate;
        this.endDate = that.endDate;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof DateRange) {
            DateRange that = ((DateRange) obj);
            return this.fieldsEqual(that);
        } else {
            return false;
        }
    }

    /**
     * Compares the fields of this range with those of another.
     */
    public final boolean fieldsEqual(DateRange that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (this.startDate == null && that.startDate == null) {
        } else if ((this.startDate!= null && that.startDate == null)||(that.startDate!= null && this.startDate == null)||(!this.startDate.equals(that.startDate))) {
            return false;
        }
        if (this.endDate == null && that.endDate == null) {
        } else if ((this.endDate!= null && that.endDate == null)||(that.endDate!= null && this.endDate == null)||(!this.endDate.equals(that.endDate))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two null dates hash to 31 * (31 * 1 + 0) + 0 = 961, and each non-null Long adds its own
        // hash at its position.
        return Arrays.hashCode(new Object[] {
            this.startDate,
            this.endDate
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
