/*
 * Platform response that wraps a list of Deal results and renders itself as JSON in toString
 * through a shared static Jackson mapper.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SearchLocalDailyDealsOutput extends PlatformResponse {
  private static final ObjectMapper mapper = new ObjectMapper();

  public List<Deal> results;

  public List<Deal> getResults() {
    return results;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (this == obj) {
      result = true;
    } else if ((obj != null) && (obj instanceof SearchLocalDailyDealsOutput)) {
      SearchLocalDailyDealsOutput rhs = (SearchLocalDailyDealsOutput) obj;
      if (this != rhs) {
        if (rhs == null)
          return result;
        boolean resultsSet = results != null;
        boolean otherresultsSet = rhs.results != null;
        // The lists match when both are null or when List.equals holds, which compares elements
        // pairwise and in order; an empty list does not equal a null one.
        if ((resultsSet || otherresultsSet)
            && (!resultsSet || !otherresultsSet || !results.equals(rhs.results))) {
          return result;
        }
      }
      // The inherited action is not compared here, nor hashed in hashCode.
      result = true;
    }

    return result;
  }

  @Override
  public String toString() {
    String result = "";
    try {
      // If serialization throws, the empty string is returned.
      result = mapper.writeValueAsString(this);
    } catch (Exception ex) {
      // do nothing
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Only results is hashed; with results null the hash is 31.
    return Arrays.hashCode(new Object[] {results});
  }
}
