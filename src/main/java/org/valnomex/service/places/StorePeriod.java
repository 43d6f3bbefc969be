/*
 * Holds one open-to-close span of a store as two nullable Integer values and treats it as a value:
 * clone copies both fields, equals and hashCode compare both, and toString renders the object as
 * JSON through one mapper shared by all instances.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Periods of time, from open to close, during which a store is open for business.
 */
@JsonAutoDetect
public class StorePeriod {

  /** Opening time */
  public Integer open;
  /** Closing time */
  public Integer close;

  @Override
  public Object clone() {
    return new StorePeriod(this);
  }

  public StorePeriod() {}

  /**
   * Copy constructor behind clone; Integer values are immutable, so sharing the references leaves
   * the copy independent.
   */
  private StorePeriod(StorePeriod from) {
    this.open = from.open;
    this.close = from.close;
  }

  public Integer getOpen() {
    return open;
  }

  public Integer getClose() {
    return close;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof StorePeriod)) return false;
    StorePeriod other = (StorePeriod) o;
    if (this == other) return true;
    if (other == null) return false;

    // Two nulls count as equal and one null against a value as unequal; for example open 900
    // against null returns false, while null against null falls through to compare close.
    if (open != null || other.open != null) {
      if (open != null && other.open == null) return false;
      if (other.open != null && open == null) return false;
      if (!open.equals(other.open)) return false;
    }

    if (close != null || other.close != null) {
      if (close != null && other.close == null) return false;
      if (other.close != null && close == null) return false;
      if (!close.equals(other.close)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {open, close});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // Any serialization failure is swallowed, so toString returns an empty string instead of
      // throwing.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
