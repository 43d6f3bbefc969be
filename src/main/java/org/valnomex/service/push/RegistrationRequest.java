/*
 * Wraps a single device id string, gcmId, for registration, with a chaining setter, value-style
 * clone, equals and hashCode, and a JSON toString through a shared static mapper.
 */
package org.valnomex.service.push;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 *
 * Registration of a device's GCM id.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({"gcmId"})
public class RegistrationRequest {

  public String gcmId;

  @Override
  public Object clone() {
    return new RegistrationRequest(this);
  }

  public RegistrationRequest() {}

  private RegistrationRequest(RegistrationRequest from) {
    this.gcmId = from.gcmId;
  }

  public String getGcmId() {
    return gcmId;
  }

  // Returns this so calls can be chained, as in new RegistrationRequest().setGcmId(id); being
  // final, it cannot be overridden by a subclass.
  public final RegistrationRequest setGcmId(String gcmId) {
    this.gcmId = gcmId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof RegistrationRequest)) return false;
    RegistrationRequest other = (RegistrationRequest) o;
    if (this == other) return true;
    if (other == null) return false;

    // Null equals only null; otherwise the ids must match exactly under String.equals.
    if (gcmId != null || other.gcmId != null) {
      if (gcmId != null && other.gcmId == null) return false;
      if (other.gcmId != null && gcmId == null) return false;
      if (!gcmId.equals(other.gcmId)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {gcmId});
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    String result = "";
    try {
      // If serialization throws, the empty string is returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
