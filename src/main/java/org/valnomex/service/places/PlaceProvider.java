/*
 * Lists the sources a place can come from, each enum constant tagged with a fixed integer.
 */
package org.valnomex.service.places;

/**
 * Provided by which provider?
 */
public enum PlaceProvider {
  YELP(0),
  GOOGLE_PLACES(1),
  RESERVATIONS(2)
  ;

  private final int value;

  PlaceProvider(int value) {
    this.value = value;
  }
}
