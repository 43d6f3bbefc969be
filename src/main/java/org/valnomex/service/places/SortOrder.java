package org.valnomex.service.places;

/**
 * Order in which results are sorted.
 */
public enum SortOrder {
  /**
   * Each constant carries an explicit integer value that is kept apart from its ordinal.
   */
  RELEVANT(0),
  DISTANCE(1),
  RATING(2),
  DEFAULT(3)
  ;

  private final int value;

  SortOrder(int value) {
    this.value = value;
  }
}
