/*
 * Carries the filters for a product search as a Jackson-bindable object with public fields:
 * keyword, brand, color, a date range, sort criteria and order, a price range and a category.
 * equals checks the eight fields in declaration order and stops at the first mismatch, with two
 * nulls counting as a match. The strings are compared with String.equals, while the two range
 * objects go through their own hasSameFields and equalsByFields methods. hashCode and toString
 * cover the same fields; toString uses a shared static mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SearchBestbuyInput {
  private static final ObjectMapper mapper = new ObjectMapper();

  public String keyword;

  public String brand;

  public String color;

  public DateRange dateRange;

  public String sort_criteria;

  public String sort_order;

  public PriceRange priceRange;

  public String category;

  public String getKeyword() {
    return keyword;
  }

  public String getBrand() {
    return brand;
  }

  public String getColor() {
    return color;
  }

  public DateRange getDateRange() {
    return dateRange;
  }

  /**
   * Jackson derives the property name sort_criteria from this getter, the same name as the public
   * field, so the value is written once.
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

  public String getCategory() {
    return category;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof SearchBestbuyInput)) {
      SearchBestbuyInput rhs = (SearchBestbuyInput) obj;
      if (this != rhs) {
        if (rhs == null)
          return result;
        boolean keywordSet = keyword != null;
        boolean otherkeywordSet = rhs.keyword != null;
        if ((keywordSet || otherkeywordSet)
            && (!keywordSet || !otherkeywordSet || !keyword.equals(rhs.keyword))) {
          return result;
        }
        boolean brandSet = brand != null;
        boolean otherbrandSet = rhs.brand != null;
        if ((brandSet || otherbrandSet)
            && (!brandSet || !otherbrandSet || !brand.equals(rhs.brand))) {
          return result;
        }
        boolean colorSet = color != null;
        boolean othercolorSet = rhs.color != null;
        if ((colorSet || othercolorSet)
            && (!colorSet || !othercolorSet || !color.equals(rhs.color))) {
          return result;
        }
        boolean dateRangeSet = dateRange != null;
        boolean otherdateRangeSet = rhs.dateRange != null;
        // Date ranges are compared with hasSameFields rather than equals; a range that is null on
        // only one side returns false before that call is made.
        if ((dateRangeSet || otherdateRangeSet)
            && (!dateRangeSet || !otherdateRangeSet || !dateRange.hasSameFields(rhs.dateRange))) {
          return result;
        }
        boolean sort_criteriaSet = sort_criteria != null;
        boolean othersort_criteriaSet = rhs.sort_criteria != null;
        // Case-sensitive: a sort_criteria of "X" against "x" returns false.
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
        // Price ranges go through equalsByFields, which is called only when both sides are
        // non-null, so it never receives null from here.
        if ((priceRangeSet || otherpriceRangeSet)
            && (!priceRangeSet || !otherpriceRangeSet || !priceRange
                .equalsByFields(rhs.priceRange))) {
          return result;
        }
        boolean categorySet = category != null;
        boolean othercategorySet = rhs.category != null;
        if ((categorySet || othercategorySet)
            && (!categorySet || !othercategorySet || !category.equals(rhs.category))) {
          return result;
        }
      }
      result = true;
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      // Returns the JSON form, or the empty string if serialization throws.
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    // dateRange and priceRange are hashed through their own hashCode methods, not through the
    // comparison methods used in equals.
    return Arrays.hashCode(new Object[] {keyword, brand, color, dateRange, sort_criteria,
        sort_order, priceRange, category});
  }
}
