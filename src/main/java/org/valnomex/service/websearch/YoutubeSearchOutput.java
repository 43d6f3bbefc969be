/*
 * Response type for a YouTube search, pairing a results link with the action field inherited from
 * PlatformResponse and serializing them in that order. Copying, equality and hashing all use
 * exactly these two fields, so adding state means updating the copy constructor, equals and
 * hashCode together.
 */
package org.valnomex.service.websearch;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({ "resultsLink", "action" })
@SuppressWarnings({ "unchecked", "rawtypes" })
public class YoutubeSearchOutput extends PlatformResponse {

  public Object clone() {
    return new YoutubeSearchOutput(this);
  }

  public YoutubeSearchOutput() {}

  // Copies both references rather than deep-copying them; action comes from the superclass.
  private YoutubeSearchOutput(YoutubeSearchOutput other) {
    this.resultsLink = other.resultsLink;
    this.action = other.action;
  }

  public String getResultsLink() { return resultsLink; }

  public String resultsLink;

  @Override
  public boolean equals(Object object) {
    boolean equal = true;

    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (object instanceof YoutubeSearchOutput) {
      YoutubeSearchOutput that = (YoutubeSearchOutput) object;

      if (this == that) {
        return true;
      }
      if (that == null) {
        return false;
      }


      // Rejects a null/non-null mismatch first, so the equals call below only runs when both links
      // are non-null.
      equal = equal &&
        !(this.resultsLink == null && that.resultsLink != null || 
          this.resultsLink != null && that.resultsLink == null);
      equal = equal &&
        (this.resultsLink == null && that.resultsLink == null ||
         this.resultsLink.equals(that.resultsLink));

      // The same two-step null-safe comparison, applied to the inherited action.
      equal = equal &&
        !(this.action == null && that.action != null || 
          this.action != null && that.action == null);
      equal = equal &&
        (this.action == null && that.action == null ||
         this.action.equals(that.action));
    }
    else {
      return false;
    }

    return equal;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;

    // Folds both fields into the hash in field order, for example both null gives 31*(31*1+0)+0 =
    // 961.
    result = prime * result + 
    (this.resultsLink == null ? 0 : this.resultsLink.hashCode());

    result = prime * result + 
    (this.action == null ? 0 : this.action.hashCode());

    return result;
  }
  
  // The shared lenient mapper, unlike the misspelled sibling class, which creates a new mapper on
  // every call.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
  public String toString() {
    String ret = "";
    try  {
      ret = mapper.writeValueAsString(this);
    }
    catch (Exception ex) {}

    return ret;
  }
}
