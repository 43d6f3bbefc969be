package org.valnomex.service.push;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 *
 * Result of saving a device id.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({})
public class RegistrationResponse {

  // The class has no fields, so a new empty instance is an exact copy. The byte argument only
  // selects the private constructor.
  @Override
  public Object clone() {
    return new RegistrationResponse((byte) 0);
  }

  public RegistrationResponse() {}

  private RegistrationResponse(byte i) {

  }

  // Any two instances are equal, since there is no state to compare, and hashCode gives them
  // all the same hash.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (! (o instanceof RegistrationResponse)) return false;
    RegistrationResponse other = (RegistrationResponse) o;
    if (this == other) return true;
    if (other == null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    // Serialization errors give an empty string instead of throwing.
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
