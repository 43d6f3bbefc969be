/*
 * Bundles a VerifyBusinessInput, an oauthToken string and the caller's RequestInfo into one
 * JSON-mapped parameter object; it defines no equals or hashCode, so instances compare by
 * identity.
 */
package org.valnomex.service.places;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 *
 * Input struct containing all fields to verify a business.
 *
 */
@JsonAutoDetect
public class VerifyBusinessParams {

  @JsonProperty
  public VerifyBusinessInput input;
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
