package org.valnomex.analytics.uidisplayed;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when an entertainment tab is displayed in the UI,
 * with the number of results shown.
 */

@JsonAutoDetect
public class EntertainmentTabDisplayed extends AbstractEvent {

  /**
   * Defaults to 0 and entertainmentTab to null when the no-argument constructor is used, so both
   * may be sent empty.
   */
  public int numResults;
  public String entertainmentTab;

  public EntertainmentTabDisplayed() {}

  /**
   * Stores the tab value as given; a null tab is not rejected here.
   */
  public EntertainmentTabDisplayed(int numResults, String tab) {
    this.numResults = numResults;
    this.entertainmentTab = tab;
  }

  public int getNumResults() {
    return numResults;
  }

  public void setNumResults(int n) {
    numResults = n;
  }

  public String getEntertainmentTab() {
    return entertainmentTab;
  }

  public void setEntertainmentTab(String s) {
    entertainmentTab = s;
  }
}
