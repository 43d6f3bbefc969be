package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Stores the goalie stats for each team
 */
@JsonAutoDetect
@JsonPropertyOrder( { "homeGoalies", "awayGoalies" })
public class GoalieStats {
    // Shared mapper used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * The goalie summaries for the home team
   */
  public List<Goalie> homeGoalies;

  /**
   * The goalie summaries for the away team
   */
  public List<Goalie> awayGoalies;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // Shallow copy: both instances share the same goalie lists, so changing a list through one
    // shows in the other.
    return new GoalieStats(this);
  }

  public GoalieStats() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private GoalieStats(GoalieStats source) {
      // Copy fields
      this.homeGoalies = source.homeGoalies;
      this.awayGoalies = source.awayGoalies;
  }

  /**
   * returns homeGoalies
   * 
   * @return homeGoalies
   */
 public List<Goalie> getHomeGoalies(){
   return homeGoalies;
 }

  /**
   * returns awayGoalies
   * 
   * @return awayGoalies
   */
 public List<Goalie> getAwayGoalies(){
   return awayGoalies;
 }

  // Lists are compared with List.equals, which is order-sensitive and delegates to Goalie.equals
  // for each element.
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
    if (! (other instanceof GoalieStats)) {
      return false;
    }
    GoalieStats obj = (GoalieStats) other;

    // Self check
    if (this == obj) {
      return true;
    }
    // field comparison
      // compare homeGoalies
      if (this.homeGoalies != null || obj.homeGoalies != null) {
          // cannot be equal if one is null and other is not null
          if (this.homeGoalies != null && obj.homeGoalies == null) {
              return false;
          }
          if (obj.homeGoalies != null && this.homeGoalies == null) {
              return false;
          }
          if ( !this.homeGoalies.equals(obj.homeGoalies)) {
              return false;
          }
      }
      // compare awayGoalies
      if (this.awayGoalies != null || obj.awayGoalies != null) {
          // cannot be equal if one is null and other is not null
          if (this.awayGoalies != null && obj.awayGoalies == null) {
              return false;
          }
          if (obj.awayGoalies != null && this.awayGoalies == null) {
              return false;
          }
          if ( !this.awayGoalies.equals(obj.awayGoalies)) {
              return false;
          }
      }
    return true;
  }

  // Hash codes come from the lists' own hashCode, so changing a list after putting this object in
  // a hash set breaks lookup.
  @Override
  public int hashCode() {
    Object[] values = {
        this.homeGoalies,
        this.awayGoalies,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// Nested Goalie objects are serialized inline as JSON arrays of objects.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
