/*
 * Carries a business name and a location string as a request payload and gives it value semantics:
 * clone copies both strings, equals and hashCode compare them with two nulls counted as equal, and
 * toString writes the object as JSON through a single static mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 *
 * Input struct containing all fields to search for businesses and the associated location.
 *
 */
@JsonAutoDetect
public class VerifyBusinessInput {

  /** Name of the business */
  public String businessName;
  /** Location string */
  public String location;

  @Override
  public Object clone() {
    return new VerifyBusinessInput(this);
  }

  public VerifyBusinessInput() {}

  /**
   * Strings are immutable, so copying the references yields a clone that later changes to the
   * original cannot reach.
   */
  private VerifyBusinessInput(VerifyBusinessInput from) {
    this.businessName = from.businessName;
    this.location = from.location;
  }

  public String getBusinessName() {
    return businessName;
  }

  public String getLocation() {
    return location;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof VerifyBusinessInput)) return false;
    VerifyBusinessInput other = (VerifyBusinessInput) o;
    if (this == other) return true;
    if (other == null) return false;

    // Comparison is exact and case-sensitive through String.equals; a null name equals only
    // another null name.
    if (businessName != null || other.businessName != null) {
      if (businessName != null && other.businessName == null) return false;
      if (other.businessName != null && businessName == null) return false;
      if (!businessName.equals(other.businessName)) return false;
    }

    if (location != null || other.location != null) {
      if (location != null && other.location == null) return false;
      if (other.location != null && location == null) return false;
      if (!location.equals(other.location)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode accepts null elements, so an input with both fields null still hashes
    // without error.
    return Arrays.hashCode(new Object[] {businessName, location});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // An exception from the mapper is caught and discarded, leaving an empty string.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
