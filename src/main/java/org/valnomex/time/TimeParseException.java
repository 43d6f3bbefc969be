package org.valnomex.time;

/**
 * Checked exception thrown by the time rules; callers here catch it and go on.
 */
public final class TimeParseException extends Exception {

  /**
   * Constructor
   * 
   * @param message The message of the exception
   */
  public TimeParseException(final String message) {
    // pass on message
    super(message);
  }

  /**
   * Constructor
   * 
   * @param message The message of the exception
   * @param e The cause of the exception
   */
  public TimeParseException(final String message, final Exception e) {
    // pass on message
    super(message, e);
  }
}
