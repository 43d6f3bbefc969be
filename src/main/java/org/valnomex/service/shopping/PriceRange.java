/*
 * Holds a price range as a minimum and a maximum Price, with getters and JSON mapping through
 * Jackson. equals narrows to PriceRange and delegates to equalsByFields, which compares each bound
 * null-safely with Price.matchesPrice. hashCode hashes both bounds, and toString renders the range
 * as JSON. Nothing here checks that the minimum is below the maximum.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Price;

/**
 * A range between a minimum and a maximum price.
 */
@JsonAutoDetect
public class PriceRange
{
    private static final ObjectMapper mapper = new ObjectMapper();

    public Price minPrice;
    public Price maxPrice;

    public PriceRange()
    {
    }

    /**
     * Gets the minimum price.
     * @return Returns the minPrice.
     */
    public Price getMinPrice()
    {
        return minPrice;
    }

    /**
     * Gets the maximum price.
     * @return Returns the maxPrice.
     */
    public Price getMaxPrice()
    {
        return maxPrice;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof PriceRange)
        {
            match = equalsByFields((PriceRange)o);
        }
        
        return match;
    }

    /**
     * A bound matches when both sides are null, or both are set and matchesPrice holds. The
     * minimum is checked first, and a mismatch there returns false at once. For example, a range
     * with no maximum, compared against one with a maximum, fails on the second block. A null
     * argument gives false.
     */
    public final boolean equalsByFields(final PriceRange obj)
    {
        boolean match = false;
        
        if (this == obj)
        {
            match = true;
        }
        else if (obj != null)
        {
            {
                boolean minPriceHasValue       = this.minPrice != null;
                boolean objMinPriceHasValue    = obj.minPrice != null;

                if ((minPriceHasValue || objMinPriceHasValue) &&
                    !(minPriceHasValue && objMinPriceHasValue && (this.minPrice.matchesPrice(obj.minPrice))))
                {
                    return false;
                }
            }
            {
                boolean maxPriceHasValue       = this.maxPrice != null;
                boolean objMaxPriceHasValue    = obj.maxPrice != null;

                if ((maxPriceHasValue || objMaxPriceHasValue) &&
                    !(maxPriceHasValue && objMaxPriceHasValue && (this.maxPrice.matchesPrice(obj.maxPrice))))
                {
                    return false;
                }
            }
           
            match = true;
        }
        
        return match;
    }

    @Override
    public String toString()
    {
        String json = "";
        
        try 
        {
            // A failed serialization leaves the empty string as the result.
            json = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // quash exception
        }
        
        return json;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[]
        {    
            minPrice,
            maxPrice
        });
    }
}
