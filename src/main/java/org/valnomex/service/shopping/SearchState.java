/*
 * Holds the parameters of a product search as public fields that Jackson can serialize: a keyword,
 * a sort attribute and direction, a target price with a low/high range, categories and a
 * string-to-string map. Equality runs through fieldsEqual, where each field pair matches only when
 * both are null or both are non-null and equal. Prices are compared with Price.matchesPrice rather
 * than equals. toString renders the object as JSON through one ObjectMapper shared by every
 * instance, and hashCode combines the same eight fields that fieldsEqual checks.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.runtime.common.Price;

@JsonAutoDetect
public class SearchState {

    /**
     * Created once for the class and reused by every toString call on any instance.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String keyword;
    public ProductAttribute sort_criteria;
    public SortDirection sortOrder;
    public Price pricePoint;
    public Price lowPrice;
    public Price highPrice;
    public List<EntityMappedPair> categories;
    public Map<String, String> entity_map;

    public String getKeyword() {
        return keyword;
    }

    public ProductAttribute getSort_criteria() {
        return sort_criteria;
    }

    public SortDirection getSortOrder() {
        return sortOrder;
    }

    public Price getPricePoint() {
        return pricePoint;
    }

    public Price getLowPrice() {
        return lowPrice;
    }

    public Price getHighPrice() {
        return highPrice;
    }

    public List<EntityMappedPair> getCategories() {
        return categories;
    }

    public Map<String, String> getEntity_map() {
        return entity_map;
    }

    /**
     * Any SearchState, subclass instances included, is handed to fieldsEqual for the comparison;
     * null or any other type yields false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj != null && obj instanceof SearchState) {
            SearchState other = (SearchState) obj;
            res = fieldsEqual(other);
        }
        return res;
    }

    /**
     * helper equals to compare all fields
     *
     * @param other the other SearchState to compare
     * @return true if all fields are consistent.
     */
    public final boolean fieldsEqual(SearchState other) {
        // Can be called directly as well as through equals; a null argument gives false, and the
        // same reference gives true without checking fields.
        boolean res = false;
        if (this == other) {
            res = true;
        } else if (other != null) {
            // A keyword of "shoes" against a null keyword fails both branches and gives false,
            // while two null keywords match.
            boolean keywordsEqual = (keyword != null && other.keyword != null && keyword.equals(other.keyword))
                                    || (keyword == null && other.keyword == null);
            boolean sortCriteriaEqual = (sort_criteria != null && other.sort_criteria != null &&
                                         sort_criteria.equals(other.sort_criteria))
                                        || (sort_criteria == null && other.sort_criteria == null);
            boolean sortOrdersEqual = (sortOrder != null && other.sortOrder != null &&
                                       sortOrder.equals(other.sortOrder))
                                      || (sortOrder == null && other.sortOrder == null);
            // Prices go through matchesPrice instead of equals, so Price itself decides what
            // counts as the same price.
            boolean pricePointsEqual = (pricePoint != null && other.pricePoint != null &&
                                        pricePoint.matchesPrice(other.pricePoint)
                                       )
                                       || (pricePoint == null && other.pricePoint == null);
            boolean lowPricesEqual = (lowPrice != null && other.lowPrice != null &&
                                      lowPrice.matchesPrice(other.lowPrice))
                                     || (lowPrice == null && other.lowPrice == null);
            boolean highPricesEqual = (highPrice != null && other.highPrice != null &&
                                       highPrice.matchesPrice(other.highPrice)
                                      )
                                      || (highPrice == null && other.highPrice == null);
            // List.equals compares elements in order, so the same categories listed in a different
            // order do not match.
            boolean categoriesEqual = (categories != null && other.categories != null && categories.equals(other.categories))
                                      || (categories == null && other.categories == null);
            boolean entityMapsEqual = (entity_map != null && other.entity_map != null &&
                                       entity_map.equals(other.entity_map))
                                      || (entity_map == null && other.entity_map == null);

            // All eight checks are computed before combining, and every one must hold for the
            // states to be equal.
            res = keywordsEqual && sortCriteriaEqual && sortOrdersEqual && pricePointsEqual && lowPricesEqual &&
                  highPricesEqual && categoriesEqual && entityMapsEqual;
        }
        return res;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // If serialization throws, the exception is discarded and the empty string set above
            // is returned.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return ret;

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes null elements as zero, so unset fields do not cause an exception
        // here.
        return Arrays.hashCode(new Object[]{keyword, sort_criteria, sortOrder, pricePoint, lowPrice, highPrice,
                categories, entity_map});
    }
}
