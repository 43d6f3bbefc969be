package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * This represents the outputs for a league query.
 */
@JsonAutoDetect
@JsonPropertyOrder( { "leaguesSupported", "dateRange", "action" })
public class LeagueOutput extends PlatformResponse {
    // This declares its own mapper, used by this class's toString override.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * The supported leagues
   */
  public List<League> leaguesSupported;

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
    // The copy also carries action, a field inherited from PlatformResponse, but other inherited
    // state is not copied.
    return new LeagueOutput(this);
  }

  public LeagueOutput() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private LeagueOutput(LeagueOutput source) {
      // Copy fields
      this.leaguesSupported = source.leaguesSupported;
      this.dateRange = source.dateRange;
      // action is the only PlatformResponse field that the copy, equality and hash take into
      // account.
      this.action = source.action;
  }

  /**
   * returns leaguesSupported
   * 
   * @return leaguesSupported
   */
 public List<League> getLeaguesSupported(){
   return leaguesSupported;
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
    if (! (other instanceof LeagueOutput)) {
      return false;
    }
    LeagueOutput obj = (LeagueOutput) other;

    // fieldsEqual is final, so a subclass cannot change the field comparison it performs.
    return this.fieldsEqual(obj);
  }

  /**
   * Convenience method for comparing fields between two objects of <code>  LeagueOutput</code> , called
   * the 'fields' symbolizes the fact that this only compares the fields and does not test anything
   * with references.
   * <p>
   * Generally, client code will want to use
   * {@link #equals(Object) equals} instead.
   *
   * @param obj  Object of type <code>LeagueOutput</code> 
   *
   * @return <code> true</code>
   *  if all fields equal, <code>  false</code>
   *  otherwise.
   */
  public final boolean fieldsEqual(LeagueOutput obj) {
    // Self check
    if (this == obj) {
      return true;
    }

    // null check
    if (obj == null) {
      return false;
    }

    // field comparison
      // compare leaguesSupported
      if (this.leaguesSupported != null || obj.leaguesSupported != null) {
          // cannot be equal if one is null and other is not null
          if (this.leaguesSupported != null && obj.leaguesSupported == null) {
              return false;
          }
          if (obj.leaguesSupported != null && this.leaguesSupported == null) {
              return false;
          }
          if ( !this.leaguesSupported.equals(obj.leaguesSupported)) {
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
          // Like LeagueInput, this compares the date range with compareDateRangeFields rather than
          // equals.
          if ( !this.dateRange.compareDateRangeFields(obj.dateRange)) {
              return false;
          }
      }
      // compare action
      if (this.action != null || obj.action != null) {
          // cannot be equal if one is null and other is not null
          if (this.action != null && obj.action == null) {
              return false;
          }
          if (obj.action != null && this.action == null) {
              return false;
          }
          if ( !this.action.equals(obj.action)) {
              return false;
          }
      }
    return true;
  }

  @Override
  public int hashCode() {
    // Includes the inherited action so the hash agrees with fieldsEqual.
    Object[] values = {
        this.leaguesSupported,
        this.dateRange,
        this.action,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// Serializes this object, including any inherited PlatformResponse properties that
			// Jackson detects.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
