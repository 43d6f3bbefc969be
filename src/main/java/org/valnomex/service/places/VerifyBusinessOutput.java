/*
 * Response to a business check: extends PlatformResponse and adds a nullable Boolean result.
 * clone, equals and hashCode cover result together with the inherited action field, and toString
 * serializes the object through a shared JSON mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Returned struct containing only whether the business is valid.
 *
 */
@JsonAutoDetect
public class VerifyBusinessOutput extends PlatformResponse {

  /** Verifies whether a business exists or not */
  public Boolean result;

  @Override
  public Object clone() {
    return new VerifyBusinessOutput(this);
  }

  public VerifyBusinessOutput() {}

  /**
   * Copies result and the inherited action; a null result stays null in the copy rather than
   * becoming false.
   */
  private VerifyBusinessOutput(VerifyBusinessOutput from) {
    this.result = from.result;
    this.action = from.action;
  }

  public Boolean getResult() {
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof VerifyBusinessOutput)) return false;
    VerifyBusinessOutput other = (VerifyBusinessOutput) o;
    if (this == other) return true;
    if (other == null) return false;

    // A null result is unequal to both TRUE and FALSE, so an unset answer is kept apart from a
    // negative one.
    if (result != null || other.result != null) {
      if (result != null && other.result == null) return false;
      if (other.result != null && result == null) return false;
      if (!result.equals(other.result)) return false;
    }

    if (action != null || other.action != null) {
      if (action != null && other.action == null) return false;
      if (other.action != null && action == null) return false;
      if (!action.equals(other.action)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash covers the same two fields that equals compares, keeping the two methods
    // consistent.
    return Arrays.hashCode(new Object[] {result, action});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    // This local variable hides the field of the same name inside toString; the field itself is
    // not changed here.
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
