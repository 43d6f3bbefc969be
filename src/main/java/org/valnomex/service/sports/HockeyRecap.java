package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Encapsulates common statistics for a Hockey game
 */
@JsonAutoDetect
@JsonPropertyOrder( { "hits", "shotsOnGoal", "faceoffWins", "penalties", "powerplays" })
public class HockeyRecap {
    // Shared mapper, used only to produce the toString output.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * The number of hits
   */
  public Integer hits;

  /**
   * The number of shots on goal
   */
  public Integer shotsOnGoal;

  /**
   * The number of faceoff wins
   */
  public Integer faceoffWins;

  /**
   * The number of penalties
   */
  public Integer penalties;

  /**
   * The number of PowerPlays
   */
  public Integer powerplays;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // Every field is an immutable Integer, so this shallow copy is fully independent of the
    // source.
    return new HockeyRecap(this);
  }

  public HockeyRecap() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private HockeyRecap(HockeyRecap source) {
      // Copy fields
      this.hits = source.hits;
      this.shotsOnGoal = source.shotsOnGoal;
      this.faceoffWins = source.faceoffWins;
      this.penalties = source.penalties;
      this.powerplays = source.powerplays;
  }

  /**
   * returns hits
   * 
   * @return hits
   */
 public Integer getHits(){
   return hits;
 }

  /**
   * returns shotsOnGoal
   * 
   * @return shotsOnGoal
   */
 public Integer getShotsOnGoal(){
   return shotsOnGoal;
 }

  /**
   * returns faceoffWins
   * 
   * @return faceoffWins
   */
 public Integer getFaceoffWins(){
   return faceoffWins;
 }

  /**
   * returns penalties
   * 
   * @return penalties
   */
 public Integer getPenalties(){
   return penalties;
 }

  /**
   * returns powerplays
   * 
   * @return powerplays
   */
 public Integer getPowerplays(){
   return powerplays;
 }

  // Unlike some sibling classes, equals delegates the field comparison to fieldsEqual after the
  // type check.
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
    if (! (other instanceof HockeyRecap)) {
      return false;
    }
    HockeyRecap obj = (HockeyRecap) other;

    // The cast is safe because the instanceof check above has already passed.
    return this.fieldsEqual(obj);
  }

  /**
   * Convenience method for comparing fields between two objects of <code>  HockeyRecap</code> , called
   * the 'fields' symbolizes the fact that this only compares the fields and does not test anything
   * with references.
   * <p>
   * Generally, client code will want to use
   * {@link #equals(Object) equals} instead.
   *
   * @param obj  Object of type <code>HockeyRecap</code> 
   *
   * @return <code> true</code>
   *  if all fields equal, <code>  false</code>
   *  otherwise.
   */
  public final boolean fieldsEqual(HockeyRecap obj) {
    // Self check
    if (this == obj) {
      return true;
    }

    // null check
    if (obj == null) {
      return false;
    }

    // field comparison
      // compare hits
      if (this.hits != null || obj.hits != null) {
          // cannot be equal if one is null and other is not null
          if (this.hits != null && obj.hits == null) {
              return false;
          }
          if (obj.hits != null && this.hits == null) {
              return false;
          }
          if ( !this.hits.equals(obj.hits)) {
              return false;
          }
      }
      // compare shotsOnGoal
      if (this.shotsOnGoal != null || obj.shotsOnGoal != null) {
          // cannot be equal if one is null and other is not null
          if (this.shotsOnGoal != null && obj.shotsOnGoal == null) {
              return false;
          }
          if (obj.shotsOnGoal != null && this.shotsOnGoal == null) {
              return false;
          }
          if ( !this.shotsOnGoal.equals(obj.shotsOnGoal)) {
              return false;
          }
      }
      // compare faceoffWins
      if (this.faceoffWins != null || obj.faceoffWins != null) {
          // cannot be equal if one is null and other is not null
          if (this.faceoffWins != null && obj.faceoffWins == null) {
              return false;
          }
          if (obj.faceoffWins != null && this.faceoffWins == null) {
              return false;
          }
          if ( !this.faceoffWins.equals(obj.faceoffWins)) {
              return false;
          }
      }
      // compare penalties
      if (this.penalties != null || obj.penalties != null) {
          // cannot be equal if one is null and other is not null
          if (this.penalties != null && obj.penalties == null) {
              return false;
          }
          if (obj.penalties != null && this.penalties == null) {
              return false;
          }
          if ( !this.penalties.equals(obj.penalties)) {
              return false;
          }
      }
      // compare powerplays
      if (this.powerplays != null || obj.powerplays != null) {
          // cannot be equal if one is null and other is not null
          if (this.powerplays != null && obj.powerplays == null) {
              return false;
          }
          if (obj.powerplays != null && this.powerplays == null) {
              return false;
          }
          if ( !this.powerplays.equals(obj.powerplays)) {
              return false;
          }
      }
    return true;
  }

  // Covers exactly the five compared fields, keeping hashCode consistent with fieldsEqual.
  @Override
  public int hashCode() {
    Object[] values = {
        this.hits,
        this.shotsOnGoal,
        this.faceoffWins,
        this.penalties,
        this.powerplays,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// A failed serialization is swallowed, so an empty string here means an error, not an
			// empty object.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
