/*
 * Holds one provider's search results together with price, brand and category facet lists as a
 * Jackson-serializable value object. Jackson auto-detects the public fields and getters, and the
 * final setters return this so calls can be chained. Equality, hashing and toString all work from
 * the same four lists, and toString uses one static ObjectMapper shared by every instance.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ProviderData {
  private static final ObjectMapper mapper = new ObjectMapper();

  public List<ShoppingItem> results;

  public List<ShoppingFacet> priceFacet;

  public List<ShoppingFacet> brandFacet;

  public List<ShoppingFacet> categoryFacet;

  public List<ShoppingItem> getResults() {
    return results;
  }

  /**
   * Final and fluent: stores the passed list reference and returns this, so new
   * ProviderData().setResults(a).setBrandFacet(b) builds an instance in one expression.
   */
  public final ProviderData setResults(List<ShoppingItem> results) {
    this.results = results;
    return this;
  }

  public List<ShoppingFacet> getPriceFacet() {
    return priceFacet;
  }

  public final ProviderData setPriceFacet(List<ShoppingFacet> priceFacet) {
    this.priceFacet = priceFacet;
    return this;
  }

  public List<ShoppingFacet> getBrandFacet() {
    return brandFacet;
  }

  public final ProviderData setBrandFacet(List<ShoppingFacet> brandFacet) {
    this.brandFacet = brandFacet;
    return this;
  }

  public List<ShoppingFacet> getCategoryFacet() {
    return categoryFacet;
  }

  public final ProviderData setCategoryFacet(List<ShoppingFacet> categoryFacet) {
    this.categoryFacet = categoryFacet;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof ProviderData)) {
      result = contentEquals((ProviderData) obj);
    }

    return result;
  }

  /**
   * Compares the four lists in field order and goes on only while each pair matches. A pair
   * matches when both are null, or both are non-null and List.equals holds; List.equals compares
   * elements one by one and in order. For example, results [a, b] against [b, a] fails the first
   * check and returns false.
   */
  public final boolean contentEquals(ProviderData rhs) {
    boolean result = false;
    if (this == rhs) {
      result = true;
    } else if (rhs != null) {
      boolean resultsSet = results != null;
      boolean otherresultsSet = rhs.results != null;
      if ((!resultsSet && !otherresultsSet) || (resultsSet && otherresultsSet && results.equals(rhs.results))) {
        boolean priceFacetSet = priceFacet != null;
        boolean otherpriceFacetSet = rhs.priceFacet != null;
        if ((!priceFacetSet && !otherpriceFacetSet)
            || (priceFacetSet && otherpriceFacetSet && priceFacet.equals(rhs.priceFacet))) {
          boolean brandFacetSet = brandFacet != null;
          boolean otherbrandFacetSet = rhs.brandFacet != null;
          if ((!brandFacetSet && !otherbrandFacetSet)
              || (brandFacetSet && otherbrandFacetSet && brandFacet.equals(rhs.brandFacet))) {
            boolean categoryFacetSet = categoryFacet != null;
            boolean othercategoryFacetSet = rhs.categoryFacet != null;
            if ((!categoryFacetSet && !othercategoryFacetSet)
                || (categoryFacetSet && othercategoryFacetSet && categoryFacet.equals(rhs.categoryFacet))) {
              result = true;
            }
          }
        }
      }
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      // Serializes this through the shared mapper; if that throws, the empty string set above is
      // returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Null fields hash as zero, so an instance with all four lists null hashes to 923521, which is
    // 31 to the fourth power.
    return Arrays.hashCode(new Object[] {results, priceFacet, brandFacet, categoryFacet});
  }
}
