package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * This represents the inputs for a league query.
 */
@JsonAutoDetect
@JsonPropertyOrder( { "sport", "leagues", "dateRange" })
public class LeagueInput {
    // Shared mapper used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * The sport
   */
  public Sport sport;

  /**
   * A list of leagues
   */
  public List<League> leagues;

  /**
   * Date range for the league
   */
  public DateRange dateRange;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // Shallow copy: the leagues list and the dateRange object are shared with the source.
    return new LeagueInput(this);
  }

  public LeagueInput() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private LeagueInput(LeagueInput source) {
      // Copy fields
      this.sport = source.sport;
      this.leagues = source.leagues;
      this.dateRange = source.dateRange;
  }

  /**
   * returns sport
   * 
   * @return sport
   */
 public Sport getSport(){
   return sport;
 }

  /**
   * returns leagues
   * 
   * @return leagues
   */
 public List<League> getLeagues(){
   return leagues;
 }

  /**
   * returns dateRange
   * 
   * @return dateRange
   */
 public DateRange getDateRange(){
   return dateRange;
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
    if (! (other instanceof LeagueInput)) {
      return false;
    }
    // Identity was already checked, so the second self check below can never be true.
    LeagueInput obj = (LeagueInput) other;

    // Self check
    if (this == obj) {
      return true;
    }
    // field comparison
      // compare sport
      if (this.sport != null || obj.sport != null) {
          // cannot be equal if one is null and other is not null
          if (this.sport != null && obj.sport == null) {
              return false;
          }
          if (obj.sport != null && this.sport == null) {
              return false;
          }
          if ( !this.sport.equals(obj.sport)) {
              return false;
          }
      }
      // compare leagues
      if (this.leagues != null || obj.leagues != null) {
          // cannot be equal if one is null and other is not null
          if (this.leagues != null && obj.leagues == null) {
              return false;
          }
          if (obj.leagues != null && this.leagues == null) {
              return false;
          }
          if ( !this.leagues.equals(obj.leagues)) {
              return false;
          }
      }
      // compare dateRange
      if (this.dateRange != null || obj.dateRange != null) {
          // cannot be equal if one is null and other is not null
          if (this.dateRange != null && obj.dateRange == null) {
              return false;
          }
          if (obj.dateRange != null && this.dateRange == null) {
              return false;
          }
          // The date range is compared with compareDateRangeFields rather than equals.
          if ( !this.dateRange.compareDateRangeFields(obj.dateRange)) {
              return false;
          }
      }
    return true;
  }

  // hashCode relies on DateRange.hashCode while equals uses compareDateRangeFields. Keep the two
  // consistent, or objects that are equal could hash differently.
  @Override
  public int hashCode() {
    Object[] values = {
        this.sport,
        this.leagues,
        this.dateRange,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
