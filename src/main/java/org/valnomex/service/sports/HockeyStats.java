package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The basic structure used to store most useful hockey stats
 */
@JsonAutoDetect
@JsonPropertyOrder( { "periods", "hometeamTotalPoints", "awayteamTotalPoints" })
public class HockeyStats {
    // Shared mapper used only for toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * List of score summaries per period
   */
  public List<SimpleGameSegment> periods;

  /**
   * The final score for the home team
   */
  public Integer hometeamTotalPoints;

  /**
   * The final score for the away team
   */
  public Integer awayteamTotalPoints;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // The periods list is shared with the source, while the two totals are immutable Integers.
    return new HockeyStats(this);
  }

  public HockeyStats() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private HockeyStats(HockeyStats source) {
      // Copy fields
      this.periods = source.periods;
      this.hometeamTotalPoints = source.hometeamTotalPoints;
      this.awayteamTotalPoints = source.awayteamTotalPoints;
  }

  /**
   * returns periods
   * 
   * @return periods
   */
 public List<SimpleGameSegment> getPeriods(){
   return periods;
 }

  /**
   * returns hometeamTotalPoints
   * 
   * @return hometeamTotalPoints
   */
 public Integer getHometeamTotalPoints(){
   return hometeamTotalPoints;
 }

  /**
   * returns awayteamTotalPoints
   * 
   * @return awayteamTotalPoints
   */
 public Integer getAwayteamTotalPoints(){
   return awayteamTotalPoints;
 }

  // Delegates to fieldsEqual, which is final, so the field comparison cannot be changed by a
  // subclass.
  @Override
  public boolean equals(Object other) {
    // Self check
    if (this == other) {
      return true;
    }

    // null check
    if (other == null) {
      return false;
    }

    // type check and cast
    if (! (other instanceof HockeyStats)) {
      return false;
    }
    HockeyStats obj = (HockeyStats) other;

    return this.fieldsEqual(obj);
  }

  /**
   * Convenience method for comparing fields between two objects of <code>  HockeyStats</code> , called
   * the 'fields' symbolizes the fact that this only compares the fields and does not test anything
   * with references.
   * <p>
   * Generally, client code will want to use
   * {@link #equals(Object) equals} instead.
   *
   * @param obj  Object of type <code>HockeyStats</code> 
   *
   * @return <code> true</code>
   *  if all fields equal, <code>  false</code>
   *  otherwise.
   */
  public final boolean fieldsEqual(HockeyStats obj) {
    // Self check
    if (this == obj) {
      return true;
    }

    // null check
    if (obj == null) {
      return false;
    }

    // field comparison
      // compare periods
      if (this.periods != null || obj.periods != null) {
          // cannot be equal if one is null and other is not null
          if (this.periods != null && obj.periods == null) {
              return false;
          }
          if (obj.periods != null && this.periods == null) {
              return false;
          }
          if ( !this.periods.equals(obj.periods)) {
              return false;
          }
      }
      // compare hometeamTotalPoints
      if (this.hometeamTotalPoints != null || obj.hometeamTotalPoints != null) {
          // cannot be equal if one is null and other is not null
          if (this.hometeamTotalPoints != null && obj.hometeamTotalPoints == null) {
              return false;
          }
          if (obj.hometeamTotalPoints != null && this.hometeamTotalPoints == null) {
              return false;
          }
          if ( !this.hometeamTotalPoints.equals(obj.hometeamTotalPoints)) {
              return false;
          }
      }
      // compare awayteamTotalPoints
      if (this.awayteamTotalPoints != null || obj.awayteamTotalPoints != null) {
          // cannot be equal if one is null and other is not null
          if (this.awayteamTotalPoints != null && obj.awayteamTotalPoints == null) {
              return false;
          }
          if (obj.awayteamTotalPoints != null && this.awayteamTotalPoints == null) {
              return false;
          }
          if ( !this.awayteamTotalPoints.equals(obj.awayteamTotalPoints)) {
              return false;
          }
      }
    return true;
  }

  // Uses the same three fields as fieldsEqual; a null periods list hashes as zero.
  @Override
  public int hashCode() {
    Object[] values = {
        this.periods,
        this.hometeamTotalPoints,
        this.awayteamTotalPoints,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// The JSON lists periods first, then the home total and the away total.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
