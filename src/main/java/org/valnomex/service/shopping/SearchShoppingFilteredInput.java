/*
 * Holds the criteria of a filtered shopping search as public, nullable fields that Jackson can
 * fill from JSON and write back to it. Each field has a plain getter that returns the stored
 * object itself, not a copy. equals walks the fields in declaration order and stops at the first
 * mismatch. hashCode folds the same sixteen fields in the same order. toString renders the whole
 * object as JSON through one mapper shared by all instances.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.Price;

/**
 * A request object used for filtered searching of shopping.
 *
 */
@JsonAutoDetect
public class SearchShoppingFilteredInput
{
    /**
     * Every field is public and may be left null. equals counts a field as matching when it is
     * null on both sides, and as differing when it is null on only one side.
     */
    public ProductAttribute sort_criteria;
    public String good_or_service;
    public String location;
    /**
     * Compared by List.equals, so the same categories in a different order make two requests
     * unequal.
     */
    public List<EntityMappedPair> categories;
    /**
     * Both price bounds are compared with matchesPrice rather than equals, so Price decides what
     * counts as the same price.
     */
    public Price low_price;
    public Price high_price;
    public Integer quantity;
    /**
     * start_date and end_date are compared with Long.equals, which compares numeric values, so
     * equal values held in distinct boxed objects still match.
     */
    public Long start_date;
    public Long end_date;
    public Boolean is_gift;
    public Boolean is_deal;
    public Boolean is_service;
    /**
     * Compared with equalFields rather than equals.
     */
    public GpsData gps;
    public SortDirection sortOrder;
    /**
     * Compared by Set.equals, so the order in which providers are held never affects equality.
     */
    public Set<Provider> shopping_providers;
    /**
     * The map of entity ids to entity values for this request.
     */
    public Map<String, String> entity_map;

    /**
     * Created once when the class loads and shared by every instance's toString; it is only used
     * for writing.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Getters such as this return the stored reference, so a caller that changes a returned list,
     * set or map changes this request too.
     */
    public ProductAttribute getSort_criteria()
    {
        return sort_criteria;
    }

    public String getGood_or_service()
    {
        return good_or_service;
    }

    public String getLocation()
    {
        return location;
    }

    public List<EntityMappedPair> getCategories()
    {
        return categories;
    }

    public Price getLow_price()
    {
        return low_price;
    }

    public Price getHigh_price()
    {
        return high_price;
    }

    public Integer getQuantity()
    {
        return quantity;
    }

    public Long getStart_date()
    {
        return start_date;
    }

    public Long getEnd_date()
    {
        return end_date;
    }

    public Boolean getIs_gift()
    {
        return is_gift;
    }

    public Boolean getIs_deal()
    {
        return is_deal;
    }

    public Boolean getIs_service()
    {
        return is_service;
    }

    public GpsData getGps()
    {
        return gps;
    }

    public SortDirection getSortOrder()
    {
        return sortOrder;
    }

    public Set<Provider> getShopping_providers()
    {
        return shopping_providers;
    }

    public Map<String, String> getEntity_map()
    {
        return entity_map;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity short-circuit: an object always equals itself, so no field comparison is
        // needed.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and true for subclasses, so the cast below cannot fail.
        if ((obj == null) || (!(obj instanceof SearchShoppingFilteredInput))) {
            return false;
        }
        SearchShoppingFilteredInput other = (SearchShoppingFilteredInput) obj;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Pattern repeated for every field: if neither side is set the block is skipped; otherwise
        // both sides must be set and equal, or the method returns false at once.
        boolean thissort_criteriaexists = (this.sort_criteria != null);
        boolean othersort_criteriaexists = (other.sort_criteria != null);
        if (thissort_criteriaexists || othersort_criteriaexists) {
            if (!(thissort_criteriaexists && othersort_criteriaexists && (this.sort_criteria.equals(other.sort_criteria)))) {
                return false;
            }
        }
        boolean thisgood_or_serviceexists = (this.good_or_service != null);
        boolean othergood_or_serviceexists = (other.good_or_service != null);
        if (thisgood_or_serviceexists || othergood_or_serviceexists) {
            if (!(thisgood_or_serviceexists && othergood_or_serviceexists && (this.good_or_service.equals(other.good_or_service)))) {
                return false;
            }
        }
        // Example: this.location is null and other.location is "x". The exists flags are false and
        // true, so the OR enters the block, the AND fails, and false is returned without looking
        // at any later field.
        boolean thislocationexists = (this.location != null);
        boolean otherlocationexists = (other.location != null);
        if (thislocationexists || otherlocationexists) {
            if (!(thislocationexists && otherlocationexists && (this.location.equals(other.location)))) {
                return false;
            }
        }
        boolean thiscategoriesexists = (this.categories != null);
        boolean othercategoriesexists = (other.categories != null);
        if (thiscategoriesexists || othercategoriesexists) {
            if (!(thiscategoriesexists && othercategoriesexists && (this.categories.equals(other.categories)))) {
                return false;
            }
        }
        boolean thislow_priceexists = (this.low_price != null);
        boolean otherlow_priceexists = (other.low_price != null);
        if (thislow_priceexists || otherlow_priceexists) {
            if (!(thislow_priceexists && otherlow_priceexists && (this.low_price.matchesPrice(other.low_price)))) {
                return false;
            }
        }
        boolean thishigh_priceexists = (this.high_price != null);
        boolean otherhigh_priceexists = (other.high_price != null);
        if (thishigh_priceexists || otherhigh_priceexists) {
            if (!(thishigh_priceexists && otherhigh_priceexists && (this.high_price.matchesPrice(other.high_price)))) {
                return false;
            }
        }
        boolean thisquantityexists = (this.quantity != null);
        boolean otherquantityexists = (other.quantity != null);
        if (thisquantityexists || otherquantityexists) {
            if (!(thisquantityexists && otherquantityexists && (this.quantity.equals(other.quantity)))) {
                return false;
            }
        }
        boolean thisstart_dateexists = (this.start_date != null);
        boolean otherstart_dateexists = (other.start_date != null);
        if (thisstart_dateexists || otherstart_dateexists) {
            if (!(thisstart_dateexists && otherstart_dateexists && (this.start_date.equals(other.start_date)))) {
                return false;
            }
        }
        boolean thisend_dateexists = (this.end_date != null);
        boolean otherend_dateexists = (other.end_date != null);
        if (thisend_dateexists || otherend_dateexists) {
            if (!(thisend_dateexists && otherend_dateexists && (this.end_date.equals(other.end_date)))) {
                return false;
            }
        }
        boolean thisis_giftexists = (this.is_gift != null);
        boolean otheris_giftexists = (other.is_gift != null);
        if (thisis_giftexists || otheris_giftexists) {
            if (!(thisis_giftexists && otheris_giftexists && (this.is_gift.equals(other.is_gift)))) {
                return false;
            }
        }
        boolean thisis_dealexists = (this.is_deal != null);
        boolean otheris_dealexists = (other.is_deal != null);
        if (thisis_dealexists || otheris_dealexists) {
            if (!(thisis_dealexists && otheris_dealexists && (this.is_deal.equals(other.is_deal)))) {
                return false;
            }
        }
        boolean thisis_serviceexists = (this.is_service != null);
        boolean otheris_serviceexists = (other.is_service != null);
        if (thisis_serviceexists || otheris_serviceexists) {
            if (!(thisis_serviceexists && otheris_serviceexists && (this.is_service.equals(other.is_service)))) {
                return false;
            }
        }
        boolean thisgpsexists = (this.gps != null);
        boolean othergpsexists = (other.gps != null);
        if (thisgpsexists || othergpsexists) {
            if (!(thisgpsexists && othergpsexists && (this.gps.equalFields(other.gps)))) {
                return false;
            }
        }
        boolean thissortOrderexists = (this.sortOrder != null);
        boolean othersortOrderexists = (other.sortOrder != null);
        if (thissortOrderexists || othersortOrderexists) {
            if (!(thissortOrderexists && othersortOrderexists && (this.sortOrder.equals(other.sortOrder)))) {
                return false;
            }
        }
        boolean thisshopping_providersexists = (this.shopping_providers != null);
        boolean othershopping_providersexists = (other.shopping_providers != null);
        if (thisshopping_providersexists || othershopping_providersexists) {
            if (!(thisshopping_providersexists && othershopping_providersexists && (this.shopping_providers.equals(other.shopping_providers)))) {
                return false;
            }
        }
        boolean thisentity_mapexists = (this.entity_map != null);
        boolean otherentity_mapexists = (other.entity_map != null);
        if (thisentity_mapexists || otherentity_mapexists) {
            if (!(thisentity_mapexists && otherentity_mapexists && (this.entity_map.equals(other.entity_map)))) {
                return false;
            }
        }
        // Reached only when all sixteen fields matched under the rules above.
        return true;
    }

    @Override
    public String toString()
    {
        // Starts as the empty string, so a failed serialization returns "" rather than null.
        String jsonData = "";
        try {
            // Jackson's auto-detection picks up the public fields and getters; any Exception
            // thrown here is swallowed by the catch below.
            jsonData = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            // serialization failure yields an empty string
        }

        return jsonData;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts from 1 and, for each element, computes 31 * result + the
        // element's hash, with null counting as 0. The result therefore depends on both the values
        // and their order here. With every field null, the loop just multiplies by 31 sixteen
        // times, wrapping around int as it goes.
        return Arrays.hashCode(new Object[]{sort_criteria, good_or_service, location, categories, low_price, high_price, quantity, start_date, end_date, is_gift, is_deal, is_service, gps, sortOrder, shopping_providers, entity_map});
    }
}
