/*
 * Describes one push notification for a list of phone ids: an arbitrary JSON data payload plus
 * optional collapseKey, delayWhileIdle and timeToLiveInSeconds settings, each nullable. clone
 * makes a shallow copy, equals and hashCode cover all five fields with two nulls counted as equal,
 * and toString writes JSON in the property order fixed by the annotation.
 */
package org.valnomex.service.push;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Represents a push notification request to a set of phones.
 *
 * A collapse key may be provided so that identical notifications
 * can be collapsed on the destination service.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({"phoneIds", "data", "collapseKey", "delayWhileIdle", "timeToLiveInSeconds"})
public class PushNotificationRequest {

  public List<String> phoneIds;
  // Any JSON tree; JsonNode equality compares tree contents, so two separately parsed but
  // identical payloads count as equal.
  public JsonNode data;
  public String collapseKey;
  public Boolean delayWhileIdle;
  public Integer timeToLiveInSeconds;

  @Override
  public Object clone() {
    return new PushNotificationRequest(this);
  }

  public PushNotificationRequest() {}

  private PushNotificationRequest(PushNotificationRequest from) {
    // phoneIds and data are copied by reference, so the clone shares the same list and the same
    // JSON tree as the original.
    this.phoneIds = from.phoneIds;
    this.data = from.data;
    this.collapseKey = from.collapseKey;
    this.delayWhileIdle = from.delayWhileIdle;
    this.timeToLiveInSeconds = from.timeToLiveInSeconds;
  }

  public List<String> getPhoneIds() {
    return phoneIds;
  }

  public JsonNode getData() {
    return data;
  }

  public String getCollapseKey() {
    return collapseKey;
  }

  public Boolean getDelayWhileIdle() {
    return delayWhileIdle;
  }

  public Integer getTimeToLiveInSeconds() {
    return timeToLiveInSeconds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof PushNotificationRequest)) return false;
    PushNotificationRequest other = (PushNotificationRequest) o;
    if (this == other) return true;
    if (other == null) return false;

    if (phoneIds != null || other.phoneIds != null) {
      if (phoneIds != null && other.phoneIds == null) return false;
      if (other.phoneIds != null && phoneIds == null) return false;
      // List.equals compares element by element in order, so ids [a, b] and [b, a] make two
      // requests unequal.
      if (!phoneIds.equals(other.phoneIds)) return false;
    }

    if (data != null || other.data != null) {
      if (data != null && other.data == null) return false;
      if (other.data != null && data == null) return false;
      if (!data.equals(other.data)) return false;
    }

    if (collapseKey != null || other.collapseKey != null) {
      if (collapseKey != null && other.collapseKey == null) return false;
      if (other.collapseKey != null && collapseKey == null) return false;
      if (!collapseKey.equals(other.collapseKey)) return false;
    }

    if (delayWhileIdle != null || other.delayWhileIdle != null) {
      if (delayWhileIdle != null && other.delayWhileIdle == null) return false;
      if (other.delayWhileIdle != null && delayWhileIdle == null) return false;
      if (!delayWhileIdle.equals(other.delayWhileIdle)) return false;
    }

    // A null time to live compares unequal to every number, including zero.
    if (timeToLiveInSeconds != null || other.timeToLiveInSeconds != null) {
      if (timeToLiveInSeconds != null && other.timeToLiveInSeconds == null) return false;
      if (other.timeToLiveInSeconds != null && timeToLiveInSeconds == null) return false;
      if (!timeToLiveInSeconds.equals(other.timeToLiveInSeconds)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes all five fields in declaration order, consistent with the fields equals compares.
    return Arrays.hashCode(new Object[] {phoneIds, data, collapseKey, delayWhileIdle, timeToLiveInSeconds});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // Serialization errors are swallowed and an empty string is returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
