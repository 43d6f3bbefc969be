/*
 * Holds the entertainment response, made of event, movie and TV result objects plus a list of
 * location suggestions, on top of PlatformResponse, whose action field it also copies, compares
 * and hashes. Like the other value classes in this package it offers a shallow clone, null-aware
 * field-by-field equals, an Arrays-based hashCode and JSON toString through one shared mapper.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Domain output for Entertainment.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({"eventOutput", "movieOutput", "tvOutput", "gpsSuggestions", "action"})
public class EntertainmentOutput extends PlatformResponse {

  public EventOutput eventOutput;
  public MovieOutput movieOutput;
  public TVOutput tvOutput;
  public List<ResultInfo> gpsSuggestions;

  public EntertainmentOutput() {
  }

  // Shallow copy for clone(): the three result objects and the suggestions list are shared with
  // the source. action is declared in PlatformResponse and is copied here explicitly, since
  // super() only runs the parent's no-argument constructor.
  private EntertainmentOutput(EntertainmentOutput source) {
    super();
    this.eventOutput = source.eventOutput;
    this.movieOutput = source.movieOutput;
    this.tvOutput = source.tvOutput;
    this.gpsSuggestions = source.gpsSuggestions;
    this.action = source.action;
  }

  @Override
  public Object clone() {
    return new EntertainmentOutput(this);
  }

  public EventOutput getEventOutput() {
    return eventOutput;
  }

  public MovieOutput getMovieOutput() {
    return movieOutput;
  }

  public TVOutput getTvOutput() {
    return tvOutput;
  }

  public List<ResultInfo> getGpsSuggestions() {
    return gpsSuggestions;
  }

  // Compares eventOutput, movieOutput, tvOutput, gpsSuggestions and then action, returning false
  // at the first mismatch; two nulls match and one null fails. The three result objects each use
  // their own method (compareFields, fieldsEqual, equalsFields), and gpsSuggestions relies on
  // List.equals and thus on ResultInfo.equals, in order.
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || !(object instanceof EntertainmentOutput)) {
      return false;
    }
    EntertainmentOutput that = (EntertainmentOutput) object;
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    if (this.eventOutput == null && that.eventOutput == null) {
      // no op
    } else {
      if (this.eventOutput != null && that.eventOutput == null) {
        return false;
      }
      if (that.eventOutput != null && this.eventOutput == null) {
        return false;
      }
      if (!this.eventOutput.compareFields(that.eventOutput)) {
        return false;
      }
    }
    if (this.movieOutput == null && that.movieOutput == null) {
      // no op
    } else {
      if (this.movieOutput != null && that.movieOutput == null) {
        return false;
      }
      if (that.movieOutput != null && this.movieOutput == null) {
        return false;
      }
      if (!this.movieOutput.fieldsEqual(that.movieOutput)) {
        return false;
      }
    }
    if (this.tvOutput == null && that.tvOutput == null) {
      // no op
    } else {
      if (this.tvOutput != null && that.tvOutput == null) {
        return false;
      }
      if (that.tvOutput != null && this.tvOutput == null) {
        return false;
      }
      if (!this.tvOutput.equalsFields(that.tvOutput)) {
        return false;
      }
    }
    if (this.gpsSuggestions == null && that.gpsSuggestions == null) {
      // no op
    } else {
      if (this.gpsSuggestions != null && that.gpsSuggestions == null) {
        return false;
      }
      if (that.gpsSuggestions != null && this.gpsSuggestions == null) {
        return false;
      }
      if (!this.gpsSuggestions.equals(that.gpsSuggestions)) {
        return false;
      }
    }
    if (this.action == null && that.action == null) {
      // no op
    } else {
      if (this.action != null && that.action == null) {
        return false;
      }
      if (that.action != null && this.action == null) {
        return false;
      }
      if (!this.action.equals(that.action)) {
        return false;
      }
    }
    return true;
  }

  // Shared mapper from JsonMappers.LENIENT, used only by toString.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  // Hashes the same five values equals reads, action included; the result objects contribute their
  // own hashCode, which must agree with the comparison methods used above for equal outputs to
  // hash alike.
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {eventOutput, movieOutput, tvOutput,
      gpsSuggestions, action});
  }

  // Serialization errors are caught and ignored, so toString never throws; the JSON follows the
  // @JsonPropertyOrder sequence, action last.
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
