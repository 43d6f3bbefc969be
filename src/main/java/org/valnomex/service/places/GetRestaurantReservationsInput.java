/*
 * Describes a restaurant reservation query: the business to search for, given as a business-list
 * input, plus a date range, a time range and a party size. clone makes a shallow copy. equals
 * compares the four fields, lets nulls match only nulls and passes the three object fields to
 * their own comparison methods. hashCode mixes the same four fields, and toString renders JSON
 * through a shared mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetRestaurantReservationsInput {
    @Override
    public Object clone() {
        return new GetRestaurantReservationsInput(this);
    }

    public GetRestaurantReservationsInput() {
    }

    private GetRestaurantReservationsInput(GetRestaurantReservationsInput otherObj) {
        // The clone holds the same businessInfo, dateRange and timeRange objects as the source
        // rather than copies of them.
        this.businessInfo = otherObj.businessInfo;
        this.dateRange = otherObj.dateRange;
        this.timeRange = otherObj.timeRange;
        this.numPeople = otherObj.numPeople;
    }

    public GetBusinessListInput getBusinessInfo() {
        return businessInfo;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public Integer getNumPeople() {
        return numPeople;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof GetRestaurantReservationsInput)) {
            return false;
        }

        GetRestaurantReservationsInput otherObj = (GetRestaurantReservationsInput) obj;
        if (this == otherObj) {
            return true;
        } else if (otherObj == null) {
            return false;
        }

        // businessInfo and dateRange go through fieldsEqual and timeRange through equalsRange.
        // Each is called only once both sides are known to be non-null.
        if (this.businessInfo != null || otherObj.businessInfo != null) {
            if (this.businessInfo != null && otherObj.businessInfo == null) {
                return false;
            } else if (otherObj.businessInfo != null && this.businessInfo == null) {
                return false;
            } else if (!this.businessInfo.fieldsEqual(otherObj.businessInfo)) {
                return false;
            }
        }
        if (this.dateRange != null || otherObj.dateRange != null) {
            if (this.dateRange != null && otherObj.dateRange == null) {
                return false;
            } else if (otherObj.dateRange != null && this.dateRange == null) {
                return false;
            } else if (!this.dateRange.fieldsEqual(otherObj.dateRange)) {
                return false;
            }
        }
        if (this.timeRange != null || otherObj.timeRange != null) {
            if (this.timeRange != null && otherObj.timeRange == null) {
                return false;
            } else if (otherObj.timeRange != null && this.timeRange == null) {
                return false;
            } else if (!this.timeRange.equalsRange(otherObj.timeRange)) {
                return false;
            }
        }
        // numPeople uses Integer.equals, so two separately boxed values of 12 match even though ==
        // on them might not; a null count matches only another null.
        if (this.numPeople != null || otherObj.numPeople != null) {
            if (this.numPeople != null && otherObj.numPeople == null) {
                return false;
            } else if (otherObj.numPeople != null && this.numPeople == null) {
                return false;
            } else if (!this.numPeople.equals(otherObj.numPeople)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters to the result, because Arrays.hashCode starts from 1 and computes 31
        // * h plus each field's hash in turn.
        return Arrays.hashCode(new Object[] { this.businessInfo, this.dateRange, this.timeRange, this.numPeople });
    }

    @Override
    public String toString() {
        String output = "";
        try {
            // Any exception from serialization is swallowed, and the empty string is returned.
            output = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return output;
    }

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public GetBusinessListInput businessInfo;
    public DateRange dateRange;
    public TimeRange timeRange;
    public Integer numPeople;
}
