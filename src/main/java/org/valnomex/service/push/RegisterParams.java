/*
 * Bundles a RegistrationRequest, an oauthToken string and the caller's RequestInfo into one
 * JSON-mapped parameter object; with no equals or hashCode defined, instances compare by identity.
 */
package org.valnomex.service.push;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 *
 * Parameters for registering a device for push notifications.
 *
 */
@JsonAutoDetect
public class RegisterParams {
  @JsonProperty
  public RegistrationRequest request;
  @JsonProperty
  public String oauthToken;
  @JsonProperty
  public RequestInfo requestInfo; // The requester's context

  private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  @Override
  public String toString() {
    // Returns the empty string if serialization throws.
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception ignored) {}
    return result;
  }
}
