/*
 * Describes one facet of a shopping search as public fields for Jackson serialization: a value, an
 * optional price range, a category and an enabled flag. fieldsEqual holds the equality rules,
 * comparing the prices with Price.matchesPrice and the category with Category.hasSameFields, while
 * the value and flag use equals. equals delegates to it, and hashCode combines the same five
 * fields. toString renders JSON through a class-wide ObjectMapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Price;

@JsonAutoDetect
public class ShoppingFacet {

    private static final ObjectMapper mapper = new ObjectMapper();

    public String value;
    public Price lowPrice;
    public Price highPrice;
    public Category category;
    public Boolean enabled;

    public String getValue() {
        return value;
    }

    public Price getLowPrice() {
        return lowPrice;
    }

    public Price getHighPrice() {
        return highPrice;
    }

    public Category getCategory() {
        return category;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns this so the flag can be set in a chain, as in new ShoppingFacet().setEnabled(true);
     * passing null leaves the flag unset, and an unset flag matches only another null flag.
     */
    public final ShoppingFacet setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj != null && obj instanceof ShoppingFacet) {
            // Subclass instances also pass the instanceof test; null and other types give false.
            res = fieldsEqual((ShoppingFacet) obj);
        }
        return res;
    }

    public final boolean fieldsEqual(ShoppingFacet other) {
        boolean res = false;
        if (this == other) {
            res = true;
        } else if (other != null) {
            // Each pair below matches only when both sides are null or both are non-null and
            // equal, so a value of "red" against a null value gives false.
            boolean valuesEqual = (value != null && other.value != null && value.equals(other.value))
                                  || (value == null && other.value == null);
            boolean lowPricesEqual = (lowPrice != null && other.lowPrice != null &&
                                      lowPrice.matchesPrice(other.lowPrice))
                                     || (lowPrice == null && other.lowPrice == null);
            boolean highPricesEqual = (highPrice != null && other.highPrice != null &&
                                       highPrice.matchesPrice(other.highPrice))
                                      || (highPrice == null && other.highPrice == null);
            // Categories are compared with hasSameFields rather than equals, so Category decides
            // which of its fields count.
            boolean categoriesEqual =
                    (category != null && other.category != null && category.hasSameFields(other.category))
                    || (category == null && other.category == null);
            // Boolean.TRUE against null does not match; the flag must be null on both sides or
            // hold the same value.
            boolean enableFlagsEqual = (enabled != null && other.enabled != null &&
                                        enabled.equals(other.enabled))
                                       || (enabled == null && other.enabled == null);
            res = valuesEqual && lowPricesEqual && highPricesEqual && categoriesEqual && enableFlagsEqual;
        }
        return res;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // A serialization failure is swallowed, leaving the empty string as the result.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return ret;

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{value, lowPrice, highPrice, category, enabled});
    }
}
