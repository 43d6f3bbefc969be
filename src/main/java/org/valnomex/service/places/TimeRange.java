/*
 * Represents a span from startTime to endTime as two nullable Long values; equals checks the type
 * and then hands off to equalsRange, which code already holding a TimeRange can call directly,
 * while hashCode and toString use the same pair of fields.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Time range from a start time to an end time.
 */
@JsonAutoDetect
public class TimeRange {

  /** Start time */
  public Long startTime;
  /** End time */
  public Long endTime;

  @Override
  public Object clone() {
    return new TimeRange(this);
  }

  public TimeRange() {}

  private TimeRange(TimeRange from) {
    this.startTime = from.startTime;
    this.endTime = from.endTime;
  }

  public Long getStartTime() {
    return startTime;
  }

  public Long getEndTime() {
    return endTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof TimeRange)) return false;
    // equalsRange is final, so the field comparison it performs cannot be overridden by a
    // subclass.
    return equalsRange((TimeRange) o);
  }

  public final boolean equalsRange(TimeRange other) {
    if (this == other) return true;
    // A null argument gives false; this check matters because equalsRange is public and can be
    // reached without the instanceof test in equals.
    if (other == null) return false;

    // For each bound null matches only null; for example start 100 with end null equals another
    // range with start 100 and end null, but not one with end 200.
    if (startTime != null || other.startTime != null) {
      if (startTime != null && other.startTime == null) return false;
      if (other.startTime != null && startTime == null) return false;
      if (!startTime.equals(other.startTime)) return false;
    }

    if (endTime != null || other.endTime != null) {
      if (endTime != null && other.endTime == null) return false;
      if (other.endTime != null && endTime == null) return false;
      if (!endTime.equals(other.endTime)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {startTime, endTime});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // Serialization failures are ignored and leave the empty string as the result.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
