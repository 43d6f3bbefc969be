/*
 * Describes one ticketed event listing (name, place, date and time, images, link, description,
 * price, venue, id and coordinates) as twelve public, nullable fields. Every value except images
 * is a String, so dates, prices and coordinates are stored and compared as text exactly as
 * received. The class pairs a shallow copy-constructor clone with a null-aware, field-by-field
 * equalsFields, a matching Arrays-based hashCode and JSON toString through a shared mapper.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Ticket information.
 *
 */
@JsonAutoDetect
@JsonPropertyOrder({"eventName", "eventLocation", "eventDate", "images", "url", "eventDescription",
    "eventTime", "price", "venue", "id", "locationLat", "locationLong"})
public class EntertainmentTicket {

  public String eventName;
  public String eventLocation;
  // Date and time are separate strings with no parsing, so the same date written two different
  // ways compares unequal.
  public String eventDate;
  // images may be null or empty, and equalsFields treats an empty list and null as different.
  public List<String> images;
  public String url;
  public String eventDescription;
  public String eventTime;
  public String price;
  public String venue;
  public String id;
  // Coordinates are text, so "40.5" and "40.50" do not match in equalsFields even though they are
  // the same number.
  public String locationLat;
  public String locationLong;

  public EntertainmentTicket() {
  }

  // Shallow copy for clone(): the images list is the same object in both tickets, so adding an
  // image to one shows up in the other; the strings are immutable, so sharing them changes
  // nothing.
  private EntertainmentTicket(EntertainmentTicket source) {
    super();
    this.eventName = source.eventName;
    this.eventLocation = source.eventLocation;
    this.eventDate = source.eventDate;
    this.images = source.images;
    this.url = source.url;
    this.eventDescription = source.eventDescription;
    this.eventTime = source.eventTime;
    this.price = source.price;
    this.venue = source.venue;
    this.id = source.id;
    this.locationLat = source.locationLat;
    this.locationLong = source.locationLong;
  }

  // Uses the private copy constructor instead of Object.clone, so the result is a plain
  // EntertainmentTicket.
  @Override
  public Object clone() {
    return new EntertainmentTicket(this);
  }

  public String getEventName() {
    return eventName;
  }

  public String getEventLocation() {
    return eventLocation;
  }

  public String getEventDate() {
    return eventDate;
  }

  public List<String> getImages() {
    return images;
  }

  public String getUrl() {
    return url;
  }

  public String getEventDescription() {
    return eventDescription;
  }

  public String getEventTime() {
    return eventTime;
  }

  public String getPrice() {
    return price;
  }

  public String getVenue() {
    return venue;
  }

  public String getId() {
    return id;
  }

  public String getLocationLat() {
    return locationLat;
  }

  public String getLocationLong() {
    return locationLong;
  }

  // instanceof admits subclass instances before handing the comparison to equalsFields.
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || !(object instanceof EntertainmentTicket)) {
      return false;
    }
    return equalsFields((EntertainmentTicket) object);
  }

  private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

  // Walks the twelve fields in declaration order and stops at the first difference: both null
  // passes, one null fails, otherwise String.equals or List.equals decides. The two one-sided null
  // checks run before equals, so equals is only called on a non-null value. Comparison is
  // case-sensitive: venue "Arena" against "arena" returns false.
  public final boolean equalsFields(EntertainmentTicket entertainmentTicket) {
    if (this == entertainmentTicket) {
      return true;
    }
    if (entertainmentTicket == null) {
      return false;
    }
    if (this.eventName == null && entertainmentTicket.eventName == null) {
      // no op
    } else {
      if (this.eventName != null && entertainmentTicket.eventName == null) {
        return false;
      }
      if (entertainmentTicket.eventName != null && this.eventName == null) {
        return false;
      }
      if (!this.eventName.equals(entertainmentTicket.eventName)) {
        return false;
      }
    }
    if (this.eventLocation == null && entertainmentTicket.eventLocation == null) {
      // no op
    } else {
      if (this.eventLocation != null && entertainmentTicket.eventLocation == null) {
        return false;
      }
      if (entertainmentTicket.eventLocation != null && this.eventLocation == null) {
        return false;
      }
      if (!this.eventLocation.equals(entertainmentTicket.eventLocation)) {
        return false;
      }
    }
    if (this.eventDate == null && entertainmentTicket.eventDate == null) {
      // no op
    } else {
      if (this.eventDate != null && entertainmentTicket.eventDate == null) {
        return false;
      }
      if (entertainmentTicket.eventDate != null && this.eventDate == null) {
        return false;
      }
      if (!this.eventDate.equals(entertainmentTicket.eventDate)) {
        return false;
      }
    }
    // images compares element by element in order, so the same URLs listed in a different order
    // count as a different ticket.
    if (this.images == null && entertainmentTicket.images == null) {
      // no op
    } else {
      if (this.images != null && entertainmentTicket.images == null) {
        return false;
      }
      if (entertainmentTicket.images != null && this.images == null) {
        return false;
      }
      if (!this.images.equals(entertainmentTicket.images)) {
        return false;
      }
    }
    if (this.url == null && entertainmentTicket.url == null) {
      // no op
    } else {
      if (this.url != null && entertainmentTicket.url == null) {
        return false;
      }
      if (entertainmentTicket.url != null && this.url == null) {
        return false;
      }
      if (!this.url.equals(entertainmentTicket.url)) {
        return false;
      }
    }
    if (this.eventDescription == null && entertainmentTicket.eventDescription == null) {
      // no op
    } else {
      if (this.eventDescription != null && entertainmentTicket.eventDescription == null) {
        return false;
      }
      if (entertainmentTicket.eventDescription != null && this.eventDescription == null) {
        return false;
      }
      if (!this.eventDescription.equals(entertainmentTicket.eventDescription)) {
        return false;
      }
    }
    if (this.eventTime == null && entertainmentTicket.eventTime == null) {
      // no op
    } else {
      if (this.eventTime != null && entertainmentTicket.eventTime == null) {
        return false;
      }
      if (entertainmentTicket.eventTime != null && this.eventTime == null) {
        return false;
      }
      if (!this.eventTime.equals(entertainmentTicket.eventTime)) {
        return false;
      }
    }
    if (this.price == null && entertainmentTicket.price == null) {
      // no op
    } else {
      if (this.price != null && entertainmentTicket.price == null) {
        return false;
      }
      if (entertainmentTicket.price != null && this.price == null) {
        return false;
      }
      if (!this.price.equals(entertainmentTicket.price)) {
        return false;
      }
    }
    if (this.venue == null && entertainmentTicket.venue == null) {
      // no op
    } else {
      if (this.venue != null && entertainmentTicket.venue == null) {
        return false;
      }
      if (entertainmentTicket.venue != null && this.venue == null) {
        return false;
      }
      if (!this.venue.equals(entertainmentTicket.venue)) {
        return false;
      }
    }
    // id is compared like any other field, so two tickets with the same id but a different price
    // are still unequal.
    if (this.id == null && entertainmentTicket.id == null) {
      // no op
    } else {
      if (this.id != null && entertainmentTicket.id == null) {
        return false;
      }
      if (entertainmentTicket.id != null && this.id == null) {
        return false;
      }
      if (!this.id.equals(entertainmentTicket.id)) {
        return false;
      }
    }
    if (this.locationLat == null && entertainmentTicket.locationLat == null) {
      // no op
    } else {
      if (this.locationLat != null && entertainmentTicket.locationLat == null) {
        return false;
      }
      if (entertainmentTicket.locationLat != null && this.locationLat == null) {
        return false;
      }
      if (!this.locationLat.equals(entertainmentTicket.locationLat)) {
        return false;
      }
    }
    if (this.locationLong == null && entertainmentTicket.locationLong == null) {
      // no op
    } else {
      if (this.locationLong != null && entertainmentTicket.locationLong == null) {
        return false;
      }
      if (entertainmentTicket.locationLong != null && this.locationLong == null) {
        return false;
      }
      if (!this.locationLong.equals(entertainmentTicket.locationLong)) {
        return false;
      }
    }
    // Reached only when every field matched or was null on both sides.
    return true;
  }

  // All twelve fields are hashed in declaration order with nulls counted as 0, and each is
  // compared with plain equals above, so tickets that are equal always produce the same hash.
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {eventName, eventLocation, eventDate, images,
      url, eventDescription, eventTime, price, venue, id, locationLat, locationLong});
  }

  // Any serialization exception is discarded, so toString never throws and falls back to the
  // initial value of json.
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
