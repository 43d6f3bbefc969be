package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * JSON data holder for an optional price range. Either bound may be null, and nothing enforces
 * minPrice at or below maxPrice.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "minPrice",
    "maxPrice"
})
public class PriceRange {

    /**
     * minimum price
     * 
     * 
     */
    public Double minPrice;
    /**
     * maximum price
     * 
     * 
     */
    public Double maxPrice;

    @Override
    public Object clone() {
        return new PriceRange(this);
    }

    /**
     * Default constructor
     */
    public PriceRange() {}

    /**
     * Copy-constructor
     */
    private PriceRange(PriceRange instance) {
        // Sharing the Double values is fine because Double is immutable.
        this.minPrice = instance.minPrice;
        this.maxPrice = instance.maxPrice;
    }

    /**
     * minimum price
     * 
     * 
     * @return
     *         the value of field 'minPrice'
     */
    public Double getMinPrice() {
        return minPrice;
    }

    /**
     * maximum price
     * 
     * 
     * @return
     *         the value of field 'maxPrice'
     */
    public Double getMaxPrice() {
        return maxPrice;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null && obj instanceof PriceRange) {
            final PriceRange that = ((PriceRange) obj);
            // Equality is delegated to hasSameFields after the type check.
            equal = this.hasSameFields(that);
        } else {
            equal = false;
        }
        return equal;
    }

    /**
     * Field by field comparison
     * 
     * @return True if this instance has the same field values as <code>that</code> instance else <code>false</code>
     */
    public final boolean hasSameFields(PriceRange that) {
        // A null bound matches only a null bound. Nonnull bounds use Double.equals, so 10.0 and
        // 10.00 are equal but -0.0 and 0.0 are not.
        boolean equal = true;
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        if (this.minPrice == null && that.minPrice == null) {
        } else {
            if(this.minPrice == null && that.minPrice != null){
                return false;
            }
            if(that.minPrice == null && this.minPrice != null){
                return false;
            }
            if (this.minPrice.equals(that.minPrice) == false) {
                return false;
            }
        }
        if (this.maxPrice == null && that.maxPrice == null) {
        } else {
            if (this.maxPrice == null) {
                equal = false;
                return equal;
            } else {
                if (that.maxPrice == null) {
                    equal = false;
                    return equal;
                } else {
                    if (this.maxPrice.equals(that.maxPrice) == false) {
                        equal = false;
                        return equal;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Double.hashCode agrees with Double.equals, which keeps hashCode consistent with
        // hasSameFields.
        return Arrays.hashCode(new Object[] {
            this.minPrice,
            this.maxPrice
        });
    }
    
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Returns a JSON string representation of this object
     * or an empty string in case of an exception.
     * 
     */
    @Override
    public String toString() {
        String jsonStr = "";
        try {
            // Null bounds are written out by the mapper however its LENIENT configuration handles
            // nulls.
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
