/*
 * Describes a business search request, with every part nullable: name, keyword and location text,
 * a GPS position, filter flags, a sort order, a radius, a result limit and a category list.
 * Instances are copied field by field and compared through fieldsEqual in declaration order, where
 * the first mismatch ends the check. They are hashed over the same eleven fields and rendered as
 * JSON text through the shared mapper. Nothing here validates values, so a negative radius or
 * limit is kept as given.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GetBusinessListInput
{
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String businessName;
    public String keyWord;
    public String location;
    public GpsData localGps;
    /**
     * Boolean rather than boolean, so null, TRUE and FALSE are three distinct states, and equality
     * treats null and FALSE as different.
     */
    public Boolean dealsOnly;
    public SortOrder sortBy;
    public Double radius;
    public Integer limit;
    public List<EntityMappedPair> categories;
    public Boolean productSearch;
    public Boolean isRestaurant;

    @Override
    public Object clone() {
        return new GetBusinessListInput(this);
    }

    public GetBusinessListInput() {
    }

    private GetBusinessListInput(GetBusinessListInput that) {
        this.businessName = that.businessName;
        this.keyWord = that.keyWord;
        this.location = that.location;
        // localGps and categories are copied by reference, so the clone shares the same GpsData
        // object and list with the original.
        this.localGps = that.localGps;
        this.dealsOnly = that.dealsOnly;
        this.sortBy = that.sortBy;
        this.radius = that.radius;
        this.limit = that.limit;
        this.categories = that.categories;
        this.productSearch = that.productSearch;
        this.isRestaurant = that.isRestaurant;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public String getLocation() {
        return this.location;
    }

    public GpsData getLocalGps() {
        return this.localGps;
    }

    public Boolean getDealsOnly() {
        return this.dealsOnly;
    }

    public SortOrder getSortBy() {
        return this.sortBy;
    }

    public Double getRadius() {
        return this.radius;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public List<EntityMappedPair> getCategories() {
        return this.categories;
    }

    public Boolean getProductSearch() {
        return this.productSearch;
    }

    public Boolean getIsRestaurant() {
        return this.isRestaurant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetBusinessListInput) {
            GetBusinessListInput that = ((GetBusinessListInput) obj);
            // The cast after instanceof lets all field logic live in fieldsEqual, which callers
            // holding a typed reference can also call directly.
            return this.fieldsEqual(that);
        } else {
            return false;
        }
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch. A field null
     * on both sides counts as equal; a field null on only one side fails. Being public and final,
     * it cannot be overridden by a subclass.
     */
    public final boolean fieldsEqual(GetBusinessListInput that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (this.businessName == null && that.businessName == null) {
        } else if ((this.businessName!= null && that.businessName == null)||(that.businessName!= null && this.businessName == null)||(!this.businessName.equals(that.businessName))) {
            return false;
        }
        if (this.keyWord == null && that.keyWord == null) {
        } else if ((this.keyWord!= null && that.keyWord == null)||(that.keyWord!= null && this.keyWord == null)||(!this.keyWord.equals(that.keyWord))) {
            return false;
        }
        if (this.location == null && that.location == null) {
        } else if ((this.location!= null && that.location == null)||(that.location!= null && this.location == null)||(!this.location.equals(that.location))) {
            return false;
        }
        if (this.localGps == null && that.localGps == null) {
        } else if ((this.localGps!= null && that.localGps == null)||(that.localGps!= null && this.localGps == null)||(!this.localGps.equalFields(that.localGps))) {
            return false;
        }
        if (this.dealsOnly == null && that.dealsOnly == null) {
        } else if ((this.dealsOnly!= null && that.dealsOnly == null)||(that.dealsOnly!= null && this.dealsOnly == null)||(!this.dealsOnly.equals(that.dealsOnly))) {
            return false;
        }
        if (this.sortBy == null && that.sortBy == null) {
        } else if ((this.sortBy!= null && that.sortBy == null)||(that.sortBy!= null && this.sortBy == null)||(!this.sortBy.equals(that.sortBy))) {
            return false;
        }
        if (this.radius == null && that.radius == null) {
        } else if ((this.radius!= null && that.radius == null)||(that.radius!= null && this.radius == null)||(!this.radius.equals(that.radius))) {
            return false;
        }
        if (this.limit == null && that.limit == null) {
        } else if ((this.limit!= null && that.limit == null)||(that.limit!= null && this.limit == null)||(!this.limit.equals(that.limit))) {
            return false;
        }
        if (this.categories == null && that.categories == null) {
        } else if ((this.categories!= null && that.categories == null)||(that.categories!= null && this.categories == null)||(!this.categories.equals(that.categories))) {
            return false;
        }
        if (this.productSearch == null && that.productSearch == null) {
        } else if ((this.productSearch!= null && that.productSearch == null)||(that.productSearch!= null && this.productSearch == null)||(!this.productSearch.equals(that.productSearch))) {
            return false;
        }
        if (this.isRestaurant == null && that.isRestaurant == null) {
        } else if ((this.isRestaurant!= null && that.isRestaurant == null)||(that.isRestaurant!= null && this.isRestaurant == null)||(!this.isRestaurant.equals(that.isRestaurant))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With only limit set to 10, the hash is 31^11 + 10 * 31^3 in wrapping int arithmetic.
        // Nulls add 0, and three fields follow limit.
        return Arrays.hashCode(new Object[] {
            this.businessName,
            this.keyWord,
            this.location,
            this.localGps,
            this.dealsOnly,
            this.sortBy,
            this.radius,
            this.limit,
            this.categories,
            this.productSearch,
            this.isRestaurant
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // A serialization failure is discarded and leaves the empty string as the result.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
