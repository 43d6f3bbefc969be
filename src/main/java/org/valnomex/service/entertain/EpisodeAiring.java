/*
 * Pairs an airing time, held as a nullable Long, with an episode id and gives the pair value
 * semantics: a shallow clone, null-aware equals over both fields, an Arrays-based hashCode and
 * JSON toString through a shared mapper.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"airtime", "episodeId"})
public class EpisodeAiring {

  public Long airtime;
  public String episodeId;

  public EpisodeAiring() {
  }

  private EpisodeAiring(EpisodeAiring source) {
    super();
    this.airtime = source.airtime;
    this.episodeId = source.episodeId;
  }

  @Override
  public Object clone() {
    return new EpisodeAiring(this);
  }

  public Long getAirtime() {
    return airtime;
  }

  public String getEpisodeId() {
    return episodeId;
  }

  // Compares airtime by Long value and then episodeId as text; two nulls match and a null against
  // a value fails.
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || !(object instanceof EpisodeAiring)) {
      return false;
    }
    EpisodeAiring that = (EpisodeAiring) object;
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (this.airtime == null && that.airtime == null) {
      // no op
    } else {
      if (this.airtime != null && that.airtime == null) {
        return false;
      }
      if (that.airtime != null && this.airtime == null) {
        return false;
      }
      if (!this.airtime.equals(that.airtime)) {
        return false;
      }
    }
    if (this.episodeId == null && that.episodeId == null) {
      // no op
    } else {
      if (this.episodeId != null && that.episodeId == null) {
        return false;
      }
      if (that.episodeId != null && this.episodeId == null) {
        return false;
      }
      if (!this.episodeId.equals(that.episodeId)) {
        return false;
      }
    }
    return true;
  }

  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  // Arrays.hashCode starts at 1 and folds each field as 31 * result + hash, null as 0: airtime 5
  // with no id gives 31 * 1 + 5 = 36, then 31 * 36 + 0 = 1116.
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {airtime, episodeId});
  }

  // Serialization errors are swallowed, so toString never throws.
  @Override
  public String toString() {
    String json = "";
    try {
      json = mapper.writeValueAsString(this);
    } catch (Exception e) {
      // ignore
    }
    return json;
  }
}
