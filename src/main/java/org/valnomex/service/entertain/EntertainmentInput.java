/*
 * Carries one entertainment request as nineteen public, nullable fields that Jackson can read
 * directly or through the matching getters, and gives it value semantics. A private copy
 * constructor backs clone(), equals() hands off to the final equalsFields(), hashCode() hashes the
 * same nineteen fields in declaration order, and toString() renders the object as JSON through one
 * static mapper shared by every instance. Nested values are not copied or rebuilt here: a clone
 * and its source share the same lists and objects, so changing one list after cloning changes
 * both.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Domain input for Entertainment.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({"event", "movie", "genres", "mpaaRating", "theatre", "location",
    "numTickets", "dateRange", "priceRange", "subdomains", "userGps", "actors", "tvProvider", "channelName", "show",
    "genreConcepts", "season", "episode", "timezone"})
public class EntertainmentInput {

  // Every field is public and may be null; equalsFields treats two nulls as a match and a null
  // against a value as a mismatch, field by field.
  public String event;
  public String movie;
  public List<String> genres;
  public String mpaaRating;
  public String theatre;
  public String location;
  // Ticket count is kept as text, so comparison is by exact string: "2" and "02" are different
  // inputs.
  public String numTickets;
  public DateRange dateRange;
  public PriceRange priceRange;
  public List<String> subdomains;
  public GpsData userGps;
  public List<String> actors;
  public TVProvider tvProvider;
  public String channelName;
  public String show;
  public List<EntityMappedPair> genreConcepts;
  // Season and episode are boxed Longs so either can be absent; they compare by numeric value
  // through Long.equals, not by reference.
  public Long season;
  public Long episode;
  public String timezone;

  public EntertainmentInput() {
  }

  // Shallow copy used only by clone(): each field is assigned by reference, so lists such as
  // genres and actors and nested objects such as dateRange are shared with the source, not
  // duplicated. Any field added to the class must also be assigned here, or clones will leave it
  // null.
  private EntertainmentInput(EntertainmentInput source) {
    super();
    this.event = source.event;
    this.movie = source.movie;
    this.genres = source.genres;
    this.mpaaRating = source.mpaaRating;
    this.theatre = source.theatre;
    this.location = source.location;
    this.numTickets = source.numTickets;
    this.dateRange = source.dateRange;
    this.priceRange = source.priceRange;
    this.subdomains = source.subdomains;
    this.userGps = source.userGps;
    this.actors = source.actors;
    this.tvProvider = source.tvProvider;
    this.channelName = source.channelName;
    this.show = source.show;
    this.genreConcepts = source.genreConcepts;
    this.season = source.season;
    this.episode = source.episode;
    this.timezone = source.timezone;
  }

  // Builds the copy through the private constructor rather than Object.clone, so no Cloneable
  // check is involved and the result is a plain EntertainmentInput even when called on a subclass.
  @Override
  public Object clone() {
    return new EntertainmentInput(this);
  }

  public String getEvent() {
    return event;
  }

  public String getMovie() {
    return movie;
  }

  public List<String> getGenres() {
    return genres;
  }

  public String getMpaaRating() {
    return mpaaRating;
  }

  public String getTheatre() {
    return theatre;
  }

  public String getLocation() {
    return location;
  }

  public String getNumTickets() {
    return numTickets;
  }

  public DateRange getDateRange() {
    return dateRange;
  }

  public PriceRange getPriceRange() {
    return priceRange;
  }

  public List<String> getSubdomains() {
    return subdomains;
  }

  public GpsData getUserGps() {
    return userGps;
  }

  public List<String> getActors() {
    return actors;
  }

  public TVProvider getTvProvider() {
    return tvProvider;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getShow() {
    return show;
  }

  public List<EntityMappedPair> getGenreConcepts() {
    return genreConcepts;
  }

  public Long getSeason() {
    return season;
  }

  public Long getEpisode() {
    return episode;
  }

  public String getTimezone() {
    return timezone;
  }

  // Accepts any EntertainmentInput, including subclass instances, because the check is instanceof
  // rather than a class comparison; the field work is done in equalsFields.
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || !(object instanceof EntertainmentInput)) {
      return false;
    }
    return equalsFields((EntertainmentInput) object);
  }

  // One mapper from JsonMappers.LENIENT, created when the class loads and shared by all instances
  // for toString; its position between methods does not change that.
  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  // Compares the nineteen fields in declaration order and returns false at the first difference.
  // Each block follows one pattern: both null passes, exactly one null fails, otherwise the values
  // are compared. Strings, Longs and lists use equals, while dateRange, priceRange, userGps and
  // tvProvider use their own comparison methods. Being final, it cannot be changed by subclasses.
  // Example: event "concert" on both sides, movie null on one and "Up" on the other returns false
  // in the movie block before any later field is read.
  public final boolean equalsFields(EntertainmentInput entertainmentInput) {
    if (this == entertainmentInput) {
      return true;
    }
    if (entertainmentInput == null) {
      return false;
    }
    if (this.event == null && entertainmentInput.event == null) {
      // no op
    } else {
      // These two one-sided checks guarantee this.event is non-null before equals is called, so
      // the call below cannot throw.
      if (this.event != null && entertainmentInput.event == null) {
        return false;
      }
      if (entertainmentInput.event != null && this.event == null) {
        return false;
      }
      if (!this.event.equals(entertainmentInput.event)) {
        return false;
      }
    }
    if (this.movie == null && entertainmentInput.movie == null) {
      // no op
    } else {
      if (this.movie != null && entertainmentInput.movie == null) {
        return false;
      }
      if (entertainmentInput.movie != null && this.movie == null) {
        return false;
      }
      if (!this.movie.equals(entertainmentInput.movie)) {
        return false;
      }
    }
    // List equality is element by element and order matters: ["comedy", "drama"] does not equal
    // ["drama", "comedy"], and an empty list does not equal null.
    if (this.genres == null && entertainmentInput.genres == null) {
      // no op
    } else {
      if (this.genres != null && entertainmentInput.genres == null) {
        return false;
      }
      if (entertainmentInput.genres != null && this.genres == null) {
        return false;
      }
      if (!this.genres.equals(entertainmentInput.genres)) {
        return false;
      }
    }
    if (this.mpaaRating == null && entertainmentInput.mpaaRating == null) {
      // no op
    } else {
      if (this.mpaaRating != null && entertainmentInput.mpaaRating == null) {
        return false;
      }
      if (entertainmentInput.mpaaRating != null && this.mpaaRating == null) {
        return false;
      }
      if (!this.mpaaRating.equals(entertainmentInput.mpaaRating)) {
        return false;
      }
    }
    if (this.theatre == null && entertainmentInput.theatre == null) {
      // no op
    } else {
      if (this.theatre != null && entertainmentInput.theatre == null) {
        return false;
      }
      if (entertainmentInput.theatre != null && this.theatre == null) {
        return false;
      }
      if (!this.theatre.equals(entertainmentInput.theatre)) {
        return false;
      }
    }
    if (this.location == null && entertainmentInput.location == null) {
      // no op
    } else {
      if (this.location != null && entertainmentInput.location == null) {
        return false;
      }
      if (entertainmentInput.location != null && this.location == null) {
        return false;
      }
      if (!this.location.equals(entertainmentInput.location)) {
        return false;
      }
    }
    if (this.numTickets == null && entertainmentInput.numTickets == null) {
      // no op
    } else {
      if (this.numTickets != null && entertainmentInput.numTickets == null) {
        return false;
      }
      if (entertainmentInput.numTickets != null && this.numTickets == null) {
        return false;
      }
      if (!this.numTickets.equals(entertainmentInput.numTickets)) {
        return false;
      }
    }
    if (this.dateRange == null && entertainmentInput.dateRange == null) {
      // no op
    } else {
      if (this.dateRange != null && entertainmentInput.dateRange == null) {
        return false;
      }
      if (entertainmentInput.dateRange != null && this.dateRange == null) {
        return false;
      }
      // DateRange is compared with isEqualTo rather than equals, so whatever that method treats as
      // equal decides this field.
      if (!this.dateRange.isEqualTo(entertainmentInput.dateRange)) {
        return false;
      }
    }
    if (this.priceRange == null && entertainmentInput.priceRange == null) {
      // no op
    } else {
      if (this.priceRange != null && entertainmentInput.priceRange == null) {
        return false;
      }
      if (entertainmentInput.priceRange != null && this.priceRange == null) {
        return false;
      }
      // PriceRange goes through hasSameFields; the same pattern holds for userGps (equalFields)
      // and tvProvider (fieldsEqual) below.
      if (!this.priceRange.hasSameFields(entertainmentInput.priceRange)) {
        return false;
      }
    }
    if (this.subdomains == null && entertainmentInput.subdomains == null) {
      // no op
    } else {
      if (this.subdomains != null && entertainmentInput.subdomains == null) {
        return false;
      }
      if (entertainmentInput.subdomains != null && this.subdomains == null) {
        return false;
      }
      if (!this.subdomains.equals(entertainmentInput.subdomains)) {
        return false;
      }
    }
    if (this.userGps == null && entertainmentInput.userGps == null) {
      // no op
    } else {
      if (this.userGps != null && entertainmentInput.userGps == null) {
        return false;
      }
      if (entertainmentInput.userGps != null && this.userGps == null) {
        return false;
      }
      if (!this.userGps.equalFields(entertainmentInput.userGps)) {
        return false;
      }
    }
    if (this.actors == null && entertainmentInput.actors == null) {
      // no op
    } else {
      if (this.actors != null && entertainmentInput.actors == null) {
        return false;
      }
      if (entertainmentInput.actors != null && this.actors == null) {
        return false;
      }
      if (!this.actors.equals(entertainmentInput.actors)) {
        return false;
      }
    }
    if (this.tvProvider == null && entertainmentInput.tvProvider == null) {
      // no op
    } else {
      if (this.tvProvider != null && entertainmentInput.tvProvider == null) {
        return false;
      }
      if (entertainmentInput.tvProvider != null && this.tvProvider == null) {
        return false;
      }
      if (!this.tvProvider.fieldsEqual(entertainmentInput.tvProvider)) {
        return false;
      }
    }
    if (this.channelName == null && entertainmentInput.channelName == null) {
      // no op
    } else {
      if (this.channelName != null && entertainmentInput.channelName == null) {
        return false;
      }
      if (entertainmentInput.channelName != null && this.channelName == null) {
        return false;
      }
      if (!this.channelName.equals(entertainmentInput.channelName)) {
        return false;
      }
    }
    if (this.show == null && entertainmentInput.show == null) {
      // no op
    } else {
      if (this.show != null && entertainmentInput.show == null) {
        return false;
      }
      if (entertainmentInput.show != null && this.show == null) {
        return false;
      }
      if (!this.show.equals(entertainmentInput.show)) {
        return false;
      }
    }
    // genreConcepts is a list of EntityMappedPair, so the match depends on EntityMappedPair.equals
    // for each element, in order.
    if (this.genreConcepts == null && entertainmentInput.genreConcepts == null) {
      // no op
    } else {
      if (this.genreConcepts != null && entertainmentInput.genreConcepts == null) {
        return false;
      }
      if (entertainmentInput.genreConcepts != null && this.genreConcepts == null) {
        return false;
      }
      if (!this.genreConcepts.equals(entertainmentInput.genreConcepts)) {
        return false;
      }
    }
    if (this.season == null && entertainmentInput.season == null) {
      // no op
    } else {
      if (this.season != null && entertainmentInput.season == null) {
        return false;
      }
      if (entertainmentInput.season != null && this.season == null) {
        return false;
      }
      if (!this.season.equals(entertainmentInput.season)) {
        return false;
      }
    }
    if (this.episode == null && entertainmentInput.episode == null) {
      // no op
    } else {
      if (this.episode != null && entertainmentInput.episode == null) {
        return false;
      }
      if (entertainmentInput.episode != null && this.episode == null) {
        return false;
      }
      if (!this.episode.equals(entertainmentInput.episode)) {
        return false;
      }
    }
    if (this.timezone == null && entertainmentInput.timezone == null) {
      // no op
    } else {
      if (this.timezone != null && entertainmentInput.timezone == null) {
        return false;
      }
      if (entertainmentInput.timezone != null && this.timezone == null) {
        return false;
      }
      if (!this.timezone.equals(entertainmentInput.timezone)) {
        return false;
      }
    }
    // Reached only when all nineteen fields matched or were null on both sides.
    return true;
  }

  // Arrays.hashCode folds the nineteen fields in this order as result = 31 * result + element
  // hash, with null counting as 0. Nested objects contribute their own hashCode, while
  // equalsFields compares dateRange, priceRange, userGps and tvProvider through other methods, so
  // equal inputs hash alike only if those types' hashCode agrees with those methods.
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {event, movie, genres, mpaaRating, theatre,
      location, numTickets, dateRange, priceRange, subdomains, userGps,
      actors, tvProvider, channelName, show, genreConcepts, season, episode,
      timezone});
  }

  // Any exception thrown while serializing is caught and discarded, leaving json at its initial
  // value, so toString never throws; the output follows the @JsonPropertyOrder sequence.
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
