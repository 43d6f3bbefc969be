package org.valnomex.service.places;

/**
 * Kind of an entry within a menu.
 */
public enum MenuContentType {
  /**
   * Each constant carries an explicit integer value that is kept apart from its ordinal.
   */
  SECTION_TEXT(0),
  ITEM(1),
  OPTION_ADD(2),
  OPTION_CHOOSE(3)
  ;

  private final int value;

  MenuContentType(int value) {
    this.value = value;
  }
}
