/*
 * Response that carries a nullable success flag on top of the inherited platform response and
 * serializes itself to JSON in toString through a shared static Jackson mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class RefreshResponse extends PlatformResponse {
  private static final ObjectMapper mapper = new ObjectMapper();

  public Boolean success;

  public Boolean getSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof RefreshResponse)) {
      RefreshResponse rhs = (RefreshResponse) obj;
      // Only success is compared, and only success is hashed in hashCode.
      if ((this == rhs)
          || ((rhs != null) && ((success == null && rhs.success == null) || (success != null && rhs.success != null && success
              .equals(rhs.success))))) {
        // Two instances with success null are equal, as are two holding the same Boolean value.
        result = true;
      }
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Hashes only success: null gives 31, TRUE gives 31 + 1231 = 1262 and FALSE gives 31 + 1237 =
    // 1268.
    return Arrays.hashCode(new Object[] {success});
  }
}
