/*
 * Response type carrying a results link, comparing and hashing on that link alone and ignoring any
 * state from PlatformResponse. toString builds a fresh ObjectMapper on each call rather than using
 * the shared lenient one.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@SuppressWarnings({ "unchecked", "rawtypes" })
public class YoutubeSearchOuput extends PlatformResponse {

	public String resultsLink;



	public String getResultsLink() { return resultsLink; }

	
	@Override
	public boolean equals(Object object) {
		if (object != null && object instanceof YoutubeSearchOuput) 
		{
			YoutubeSearchOuput that = (YoutubeSearchOuput) object;
			if (that == null)
				return false;
			boolean thisHasResultsLink = this.resultsLink != null;
			boolean thatHasResultsLink = that.resultsLink != null;
			// Returns false when at least one link is set and the two are not both set and equal;
			// two null links count as equal.
			if ((thisHasResultsLink || thatHasResultsLink)&&!((thisHasResultsLink && thatHasResultsLink) && (this.resultsLink
					.equals(that.resultsLink)))) {
				return false;
			}
		}
		else
			return false;
		return true;
	}
  
  public String toString() {
    String ret = "";
    try  {
      // A new default mapper per call, so lenient settings do not apply here; any failure yields
      // an empty string.
      ret = new ObjectMapper().writeValueAsString(this);
    }
    catch (Exception ex) {}

    return ret;
  }

	@Override
	public int hashCode() {
		// Hashes resultsLink only, matching equals().
		return Arrays.hashCode(new Object[] { this.resultsLink });
	}

}
