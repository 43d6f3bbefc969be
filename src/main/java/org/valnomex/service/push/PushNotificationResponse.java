/*
 * Reports the outcome of a push send as a multicastId string and counts of successes and failures.
 * Each field is nullable; clone copies all three, equals and hashCode compare them with two nulls
 * counted as equal, and toString writes JSON in the order fixed by the property annotation.
 */
package org.valnomex.service.push;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Result of sending a push notification.
 */
@JsonAutoDetect
@JsonPropertyOrder({"multicastId", "numSuccesses", "numFailures"})
public class PushNotificationResponse {

  // Kept as a string, so equality is an exact text comparison.
  public String multicastId;
  // Counts are boxed, so an unset count (null) stays distinct from a count of zero in equals.
  public Integer numSuccesses;
  public Integer numFailures;

  @Override
  public Object clone() {
    return new PushNotificationResponse(this);
  }

  public PushNotificationResponse() {}

  // All three fields hold immutable values, so copying the references gives an independent clone.
  private PushNotificationResponse(PushNotificationResponse from) {
    this.multicastId = from.multicastId;
    this.numSuccesses = from.numSuccesses;
    this.numFailures = from.numFailures;
  }

  public String getMulticastId() {
    return multicastId;
  }

  public Integer getNumSuccesses() {
    return numSuccesses;
  }

  public Integer getNumFailures() {
    return numFailures;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof PushNotificationResponse)) return false;
    PushNotificationResponse other = (PushNotificationResponse) o;
    if (this == other) return true;
    if (other == null) return false;

    if (multicastId != null || other.multicastId != null) {
      if (multicastId != null && other.multicastId == null) return false;
      if (other.multicastId != null && multicastId == null) return false;
      if (!multicastId.equals(other.multicastId)) return false;
    }

    // For example numSuccesses 3 against 3 passes, 3 against null returns false, and null against
    // null moves on to compare numFailures.
    if (numSuccesses != null || other.numSuccesses != null) {
      if (numSuccesses != null && other.numSuccesses == null) return false;
      if (other.numSuccesses != null && numSuccesses == null) return false;
      if (!numSuccesses.equals(other.numSuccesses)) return false;
    }

    if (numFailures != null || other.numFailures != null) {
      if (numFailures != null && other.numFailures == null) return false;
      if (other.numFailures != null && numFailures == null) return false;
      if (!numFailures.equals(other.numFailures)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three fields in the same order as the property list, matching equals.
    return Arrays.hashCode(new Object[] {multicastId, numSuccesses, numFailures});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // Any mapper exception is discarded, leaving the empty string.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
