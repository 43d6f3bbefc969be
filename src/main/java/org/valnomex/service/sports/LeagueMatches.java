package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The matches of a league together with its season state.
 */
@JsonAutoDetect
@JsonPropertyOrder( { "seasonState", "matches", "headingForMatches" })
public class LeagueMatches {
    // Shared mapper used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * Season state data
   */
  public SeasonType seasonState;

  /**
   * List of matches for that season
   */
  public List<FullMatchData> matches;

  /**
   * User facing heading for matches
   */
  public String headingForMatches;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // Shallow copy: the matches list is shared, while seasonState and the heading string are
    // copied as references.
    return new LeagueMatches(this);
  }

  public LeagueMatches() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private LeagueMatches(LeagueMatches source) {
      // Copy fields
      this.seasonState = source.seasonState;
      this.matches = source.matches;
      this.headingForMatches = source.headingForMatches;
  }

  /**
   * returns seasonState
   * 
   * @return seasonState
   */
 public SeasonType getSeasonState(){
   return seasonState;
 }

  /**
   * returns matches
   * 
   * @return matches
   */
 public List<FullMatchData> getMatches(){
   return matches;
 }

  /**
   * returns headingForMatches
   * 
   * @return headingForMatches
   */
 public String getHeadingForMatches(){
   return headingForMatches;
 }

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
    if (! (other instanceof LeagueMatches)) {
      return false;
    }
    LeagueMatches obj = (LeagueMatches) other;

    // Self check
    if (this == obj) {
      return true;
    }
    // field comparison
      // compare seasonState
      if (this.seasonState != null || obj.seasonState != null) {
          // cannot be equal if one is null and other is not null
          if (this.seasonState != null && obj.seasonState == null) {
              return false;
          }
          if (obj.seasonState != null && this.seasonState == null) {
              return false;
          }
          if ( !this.seasonState.equals(obj.seasonState)) {
              return false;
          }
      }
      // compare matches
      if (this.matches != null || obj.matches != null) {
          // cannot be equal if one is null and other is not null
          if (this.matches != null && obj.matches == null) {
              return false;
          }
          if (obj.matches != null && this.matches == null) {
              return false;
          }
          // Matches are compared in order, element by element, with FullMatchData.equals.
          if ( !this.matches.equals(obj.matches)) {
              return false;
          }
      }
      // compare headingForMatches
      if (this.headingForMatches != null || obj.headingForMatches != null) {
          // cannot be equal if one is null and other is not null
          if (this.headingForMatches != null && obj.headingForMatches == null) {
              return false;
          }
          if (obj.headingForMatches != null && this.headingForMatches == null) {
              return false;
          }
          if ( !this.headingForMatches.equals(obj.headingForMatches)) {
              return false;
          }
      }
    return true;
  }

  // Hashes the three compared fields in the same order as the JsonPropertyOrder annotation.
  @Override
  public int hashCode() {
    Object[] values = {
        this.seasonState,
        this.matches,
        this.headingForMatches,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// The user-facing heading is included in the JSON output alongside the matches.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
