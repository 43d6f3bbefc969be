/*
 * Holds a business-list response with these parts: a provider type; the category filter, search
 * term and search location; entity strings; a region; the businesses found; a nested output
 * object; and reservation details such as date and time ranges, party size and availability. It
 * extends PlatformResponse and carries that class's action field through copying, equality and
 * hashing, alongside its own thirteen fields. equals narrows the type and delegates to
 * fieldsEqual. toString renders the object as JSON text and falls back to the empty string on
 * failure.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Lets Jackson pick up the public fields and getters for the JSON that toString writes.
 */
@JsonAutoDetect
public class GetBusinessListOutput
    extends PlatformResponse
{
    /**
     * A class-wide mapper, fetched once at class load and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public PlaceProvider type;
    public List<String> categoryFilter;
    public String searchTerm;
    public String searchLocation;
    public List<String> entityList;
    public PlacesRegion region;
    public List<PlacesBusiness> listOfBusinesses;
    public GooglePlacesOutput googleOutput;
    /**
     * reservationSupport and reservationsAvailable are separate nullable flags that equality
     * compares independently, so null is not the same as FALSE.
     */
    public Boolean reservationSupport;
    public DateRange dateRange;
    public TimeRange timeRange;
    public Integer numPeople;
    public Boolean reservationsAvailable;

    @Override
    public Object clone() {
        return new GetBusinessListOutput(this);
    }

    public GetBusinessListOutput() {
    }

    private GetBusinessListOutput(GetBusinessListOutput that) {
        this.type = that.type;
        this.categoryFilter = that.categoryFilter;
        this.searchTerm = that.searchTerm;
        this.searchLocation = that.searchLocation;
        this.entityList = that.entityList;
        this.region = that.region;
        // listOfBusinesses and the other lists are shared rather than copied, so adding a business
        // through the clone also changes the original.
        this.listOfBusinesses = that.listOfBusinesses;
        this.googleOutput = that.googleOutput;
        this.reservationSupport = that.reservationSupport;
        this.dateRange = that.dateRange;
        this.timeRange = that.timeRange;
        this.numPeople = that.numPeople;
        this.reservationsAvailable = that.reservationsAvailable;
        // action is assigned straight from the inherited field, so the copy carries every value
        // that fieldsEqual and hashCode look at.
        this.action = that.action;
    }

    public PlaceProvider getType() {
        return this.type;
    }

    public List<String> getCategoryFilter() {
        return this.categoryFilter;
    }

    public String getSearchTerm() {
        return this.searchTerm;
    }

    public String getSearchLocation() {
        return this.searchLocation;
    }

    public List<String> getEntityList() {
        return this.entityList;
    }

    public PlacesRegion getRegion() {
        return this.region;
    }

    public List<PlacesBusiness> getListOfBusinesses() {
        return this.listOfBusinesses;
    }

    public GooglePlacesOutput getGoogleOutput() {
        return this.googleOutput;
    }

    public Boolean getReservationSupport() {
        return this.reservationSupport;
    }

    public DateRange getDateRange() {
        return this.dateRange;
    }

    public TimeRange getTimeRange() {
        return this.timeRange;
    }

    public Integer getNumPeople() {
        return this.numPeople;
    }

    public Boolean getReservationsAvailable() {
        return this.reservationsAvailable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetBusinessListOutput) {
            GetBusinessListOutput that = ((GetBusinessListOutput) obj);
            // All field comparison, including the inherited action, happens in fieldsEqual.
            return this.fieldsEqual(that);
        } else {
            return false;
        }
    }

    /**
     * Null-safe per field: both null matches, one null fails. Nested types are compared by their
     * own methods: equalFields for region, fieldsEqual for googleOutput and dateRange, equalsRange for timeRange.
     */
    public final boolean fieldsEqual(GetBusinessListOutput that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (this.type == null && that.type == null) {
        } else if ((this.type!= null && that.type == null)||(that.type!= null && this.type == null)||(!this.type.equals(that.type))) {
            return false;
        }
        if (this.categoryFilter == null && that.categoryFilter == null) {
        } else if ((this.categoryFilter!= null && that.categoryFilter == null)||(that.categoryFilter!= null && this.categoryFilter == null)||(!this.categoryFilter.equals(that.categoryFilter))) {
            return false;
        }
        if (this.searchTerm == null && that.searchTerm == null) {
        } else if ((this.searchTerm!= null && that.searchTerm == null)||(that.searchTerm!= null && this.searchTerm == null)||(!this.searchTerm.equals(that.searchTerm))) {
            return false;
        }
        if (this.searchLocation == null && that.searchLocation == null) {
        } else if ((this.searchLocation!= null && that.searchLocation == null)||(that.searchLocation!= null && this.searchLocation == null)||(!this.searchLocation.equals(that.searchLocation))) {
            return false;
        }
        if (this.entityList == null && that.entityList == null) {
        } else if ((this.entityList!= null && that.entityList == null)||(that.entityList!= null && this.entityList == null)||(!this.entityList.equals(that.entityList))) {
            return false;
        }
        if (this.region == null && that.region == null) {
        } else if ((this.region!= null && that.region == null)||(that.region!= null && this.region == null)||(!this.region.equalFields(that.region))) {
            return false;
        }
        if (this.listOfBusinesses == null && that.listOfBusinesses == null) {
        } else if ((this.listOfBusinesses!= null && that.listOfBusinesses == null)||(that.listOfBusinesses!= null && this.listOfBusinesses == null)||(!this.listOfBusinesses.equals(that.listOfBusinesses))) {
            return false;
        }
        if (this.googleOutput == null && that.googleOutput == null) {
        } else if ((this.googleOutput!= null && that.googleOutput == null)||(that.googleOutput!= null && this.googleOutput == null)||(!this.googleOutput.fieldsEqual(that.googleOutput))) {
            return false;
        }
        if (this.reservationSupport == null && that.reservationSupport == null) {
        } else if ((this.reservationSupport!= null && that.reservationSupport == null)||(that.reservationSupport!= null && this.reservationSupport == null)||(!this.reservationSupport.equals(that.reservationSupport))) {
            return false;
        }
        if (this.dateRange == null && that.dateRange == null) {
        } else if ((this.dateRange!= null && that.dateRange == null)||(that.dateRange!= null && this.dateRange == null)||(!this.dateRange.fieldsEqual(that.dateRange))) {
            return false;
        }
        if (this.timeRange == null && that.timeRange == null) {
        } else if ((this.timeRange!= null && that.timeRange == null)||(that.timeRange!= null && this.timeRange == null)||(!this.timeRange.equalsRange(that.timeRange))) {
            return false;
        }
        if (this.numPeople == null && that.numPeople == null) {
        } else if ((this.numPeople!= null && that.numPeople == null)||(that.numPeople!= null && this.numPeople == null)||(!this.numPeople.equals(that.numPeople))) {
            return false;
        }
        if (this.reservationsAvailable == null && that.reservationsAvailable == null) {
        } else if ((this.reservationsAvailable!= null && that.reservationsAvailable == null)||(that.reservationsAvailable!= null && this.reservationsAvailable == null)||(!this.reservationsAvailable.equals(that.reservationsAvailable))) {
            return false;
        }
        if (this.action == null && that.action == null) {
        } else if ((this.action!= null && that.action == null)||(that.action!= null && this.action == null)||(!this.action.equals(that.action))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fourteen values (the thirteen own fields plus action) are folded as 31 * h + hash from
        // 1, with nulls adding 0. An output with only numPeople = 2 hashes to 31^14 + 2 * 31^2 in
        // wrapping int arithmetic.
        return Arrays.hashCode(new Object[] {
            this.type,
            this.categoryFilter,
            this.searchTerm,
            this.searchLocation,
            this.entityList,
            this.region,
            this.listOfBusinesses,
            this.googleOutput,
            this.reservationSupport,
            this.dateRange,
            this.timeRange,
            this.numPeople,
            this.reservationsAvailable,
            this.action
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Any exception from the mapper is dropped, and the empty string above is returned
            // instead.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
