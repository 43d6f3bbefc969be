package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * An object that represents a hockey goalie
 */
@JsonAutoDetect
@JsonPropertyOrder( { "name", "period1Saves", "period2Saves", "period3Saves", "overtimeSaves", "totalSaves" })
public class Goalie {
    // Static so that every Goalie reuses one mapper instead of building one per toString call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  /**
   * The name of the Goalie
   */
  public String name;

  /**
   * The number of saves in the first period
   */
  public Integer period1Saves;

  /**
   * The number of saves in the second period
   */
  public Integer period2Saves;

  /**
   * The number of saves in the third period
   */
  public Integer period3Saves;

  /**
   * The number of saves in overtime
   */
  public Integer overtimeSaves;

  /**
   * The number of total saves
   */
  public Integer totalSaves;

  /**
   * Returns a copy made by the copy constructor
   *
   * @return clone
   */
  @Override
  public Object clone() {
    // The copy shares the name and Integer references, which is harmless because both types are
    // immutable.
    return new Goalie(this);
  }

  public Goalie() {
    
  }
  
  /**
   * The copy constructor
   *
   */
  private Goalie(Goalie source) {
      // Copy fields
      this.name = source.name;
      this.period1Saves = source.period1Saves;
      this.period2Saves = source.period2Saves;
      this.period3Saves = source.period3Saves;
      this.overtimeSaves = source.overtimeSaves;
      this.totalSaves = source.totalSaves;
  }

  /**
   * returns name
   * 
   * @return name
   */
 public String getName(){
   return name;
 }

  /**
   * returns period1Saves
   * 
   * @return period1Saves
   */
 public Integer getPeriod1Saves(){
   return period1Saves;
 }

  /**
   * returns period2Saves
   * 
   * @return period2Saves
   */
 public Integer getPeriod2Saves(){
   return period2Saves;
 }

  /**
   * returns period3Saves
   * 
   * @return period3Saves
   */
 public Integer getPeriod3Saves(){
   return period3Saves;
 }

  /**
   * returns overtimeSaves
   * 
   * @return overtimeSaves
   */
 public Integer getOvertimeSaves(){
   return overtimeSaves;
 }

  /**
   * returns totalSaves
   * 
   * @return totalSaves
   */
 public Integer getTotalSaves(){
   return totalSaves;
 }

  // Two goalies are equal when every field matches, with null equal only to null.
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
    if (! (other instanceof Goalie)) {
      return false;
    }
    // The instanceof check admits subclasses, so equality with a subclass instance can be
    // one-sided.
    Goalie obj = (Goalie) other;

    // Self check
    if (this == obj) {
      return true;
    }
    // field comparison
      // compare name
      if (this.name != null || obj.name != null) {
          // cannot be equal if one is null and other is not null
          if (this.name != null && obj.name == null) {
              return false;
          }
          if (obj.name != null && this.name == null) {
              return false;
          }
          if ( !this.name.equals(obj.name)) {
              return false;
          }
      }
      // compare period1Saves
      if (this.period1Saves != null || obj.period1Saves != null) {
          // cannot be equal if one is null and other is not null
          if (this.period1Saves != null && obj.period1Saves == null) {
              return false;
          }
          if (obj.period1Saves != null && this.period1Saves == null) {
              return false;
          }
          if ( !this.period1Saves.equals(obj.period1Saves)) {
              return false;
          }
      }
      // compare period2Saves
      if (this.period2Saves != null || obj.period2Saves != null) {
          // cannot be equal if one is null and other is not null
          if (this.period2Saves != null && obj.period2Saves == null) {
              return false;
          }
          if (obj.period2Saves != null && this.period2Saves == null) {
              return false;
          }
          if ( !this.period2Saves.equals(obj.period2Saves)) {
              return false;
          }
      }
      // compare period3Saves
      if (this.period3Saves != null || obj.period3Saves != null) {
          // cannot be equal if one is null and other is not null
          if (this.period3Saves != null && obj.period3Saves == null) {
              return false;
          }
          if (obj.period3Saves != null && this.period3Saves == null) {
              return false;
          }
          if ( !this.period3Saves.equals(obj.period3Saves)) {
              return false;
          }
      }
      // compare overtimeSaves
      if (this.overtimeSaves != null || obj.overtimeSaves != null) {
          // cannot be equal if one is null and other is not null
          if (this.overtimeSaves != null && obj.overtimeSaves == null) {
              return false;
          }
          if (obj.overtimeSaves != null && this.overtimeSaves == null) {
              return false;
          }
          if ( !this.overtimeSaves.equals(obj.overtimeSaves)) {
              return false;
          }
      }
      // compare totalSaves
      if (this.totalSaves != null || obj.totalSaves != null) {
          // cannot be equal if one is null and other is not null
          if (this.totalSaves != null && obj.totalSaves == null) {
              return false;
          }
          if (obj.totalSaves != null && this.totalSaves == null) {
              return false;
          }
          if ( !this.totalSaves.equals(obj.totalSaves)) {
              return false;
          }
      }
    return true;
  }

  // Hashes the same six fields equals compares, so equal goalies get equal hash codes; null fields
  // add zero.
  @Override
  public int hashCode() {
    Object[] values = {
        this.name,
        this.period1Saves,
        this.period2Saves,
        this.period3Saves,
        this.overtimeSaves,
        this.totalSaves,
    };

    return Arrays.hashCode(values);
  }

    @Override
    public String toString() {
		String s = "";
		
        try {
			// Field order in the JSON follows the JsonPropertyOrder annotation, starting with name
			// and ending with totalSaves.
			s = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // serialization failed; return the empty string
        }
        
		return s;
    }
}
