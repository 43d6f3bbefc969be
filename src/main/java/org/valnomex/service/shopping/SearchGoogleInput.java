/*
 * Carries product search filters as a public-field object that Jackson can bind and render:
 * country, brand, condition, title, keyword, sort criteria and order, and a price range. equals
 * tests the eight fields in declaration order and returns false at the first pair where one side
 * is null or the values differ. The seven strings use String.equals, and the price range uses its
 * equalsByFields method. hashCode combines the same fields in the same order, and toString writes
 * JSON through a shared static mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SearchGoogleInput {
  private static final ObjectMapper mapper = new ObjectMapper();

  public String country;

  public String brand;

  public String condition;

  public String title;

  public String keyword;

  public String sort_criteria;

  public String sort_order;

  public PriceRange priceRange;

  public String getCountry() {
    return country;
  }

  public String getBrand() {
    return brand;
  }

  public String getCondition() {
    return condition;
  }

  public String getTitle() {
    return title;
  }

  public String getKeyword() {
    return keyword;
  }

  /**
   * Jackson names the property sort_criteria from this getter, matching the field, so it appears
   * once in the output.
   */
  public String getSort_criteria() {
    return sort_criteria;
  }

  public String getSort_order() {
    return sort_order;
  }

  public PriceRange getPriceRange() {
    return priceRange;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof SearchGoogleInput)) {
      SearchGoogleInput rhs = (SearchGoogleInput) obj;
      if (this != rhs) {
        if (rhs == null)
          return result;
        boolean countrySet = country != null;
        boolean othercountrySet = rhs.country != null;
        // Two nulls match, one null fails, and two values must satisfy String.equals, so a country
        // of "AB" against "ab" returns false.
        if ((countrySet || othercountrySet)
            && (!countrySet || !othercountrySet || !country.equals(rhs.country))) {
          return result;
        }
        boolean brandSet = brand != null;
        boolean otherbrandSet = rhs.brand != null;
        if ((brandSet || otherbrandSet)
            && (!brandSet || !otherbrandSet || !brand.equals(rhs.brand))) {
          return result;
        }
        boolean conditionSet = condition != null;
        boolean othercondition = rhs.condition != null;
        if ((conditionSet || othercondition)
            && (!conditionSet || !othercondition || !condition.equals(rhs.condition))) {
          return result;
        }
        boolean titleSet = title != null;
        boolean othertitleSet = rhs.title != null;
        if ((titleSet || othertitleSet)
            && (!titleSet || !othertitleSet || !title.equals(rhs.title))) {
          return result;
        }
        boolean keywordSet = keyword != null;
        boolean otherkeywordSet = rhs.keyword != null;
        if ((keywordSet || otherkeywordSet)
            && (!keywordSet || !otherkeywordSet || !keyword.equals(rhs.keyword))) {
          return result;
        }
        boolean sort_criteriaSet = sort_criteria != null;
        boolean othersort_criteriaSet = rhs.sort_criteria != null;
        if ((sort_criteriaSet || othersort_criteriaSet)
            && (!sort_criteriaSet || !othersort_criteriaSet || !sort_criteria
                .equals(rhs.sort_criteria))) {
          return result;
        }
        boolean sort_orderSet = sort_order != null;
        boolean othersort_orderSet = rhs.sort_order != null;
        if ((sort_orderSet || othersort_orderSet)
            && (!sort_orderSet || !othersort_orderSet || !sort_order.equals(rhs.sort_order))) {
          return result;
        }
        boolean priceRangeSet = priceRange != null;
        boolean otherpriceRangeSet = rhs.priceRange != null;
        // equalsByFields is reached only when both price ranges are non-null; hashCode uses
        // priceRange.hashCode instead.
        if ((priceRangeSet || otherpriceRangeSet)
            && (!priceRangeSet || !otherpriceRangeSet || !priceRange
                .equalsByFields(rhs.priceRange))) {
          return result;
        }
      }
      // Reached when all eight checks pass, or when obj is this instance.
      result = true;
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      // If serialization throws, the method yields the empty string.
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    // The fields are hashed in the same order that equals checks them, and a null field
    // contributes 0.
    return Arrays.hashCode(new Object[] {country, brand, condition, title, keyword, sort_criteria,
        sort_order, priceRange});
  }
}
