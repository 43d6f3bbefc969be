/*
 * Value object holding one search query string for a YouTube search request, serialized to JSON
 * with the shared lenient mapper. Cloning goes through a private copy constructor, and equality
 * and hashing both depend only on the query.
 */
package org.valnomex.service.websearch;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "searchQuery" })
@SuppressWarnings({ "unchecked", "rawtypes" })
public class YoutubeSearchInput {

  // Returns a new instance that shares the same query String reference.
  public Object clone() {
    return new YoutubeSearchInput(this);
  }

  public YoutubeSearchInput() {}

  private YoutubeSearchInput(YoutubeSearchInput other) { this.searchQuery = other.searchQuery; }

  public String getSearchQuery() { return searchQuery; }

  public String searchQuery;

  @Override
  public boolean equals(Object object) {
    boolean equal = true;

    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (object instanceof YoutubeSearchInput) {
      YoutubeSearchInput that = (YoutubeSearchInput) object;

      if (this == that) {
        return true;
      }
      if (that == null) {
        return false;
      }


      // Fails when exactly one side's query is null, which makes the next step's equals call safe.
      equal = equal &&
        !(this.searchQuery == null && that.searchQuery != null || 
          this.searchQuery != null && that.searchQuery == null);
      // Here both are null (equal) or both non-null, so String.equals decides.
      equal = equal &&
        (this.searchQuery == null && that.searchQuery == null ||
         this.searchQuery.equals(that.searchQuery));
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

    // A null query gives 31*1+0 = 31; otherwise 31 plus the query's hash.
    result = prime * result + 
    (this.searchQuery == null ? 0 : this.searchQuery.hashCode());

    return result;
  }
  
  // Static, so one mapper instance is shared by every instance's toString.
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
