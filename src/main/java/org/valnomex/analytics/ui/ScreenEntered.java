package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when any screen in the application is entered.
 */
@JsonAutoDetect
public class ScreenEntered extends AbstractEvent {

  /**
   * Public so the JSON mapper can write it directly; defaults to false when the event is built
   * without calling the setter.
   */
  public boolean byVoice;

  /**
   * Returns whether the entered screen was reached using voice or not.
   */
  public boolean isByVoice() {
    return byVoice;
  }

  public void setByVoice(boolean byVoice) {
    this.byVoice = byVoice;
  }
}
