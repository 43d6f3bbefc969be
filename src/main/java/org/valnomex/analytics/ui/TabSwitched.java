/*
 * Analytics event for a tab switch, carrying the identifier of the newly selected tab in a public
 * field that Jackson auto-detection can serialize.
 */
package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.UiEvent;

/**
 * Event sent when the user switches to another tab.
 */
@JsonAutoDetect
public class TabSwitched extends UiEvent {
  public String newTabId;

  public TabSwitched() {
    super();
  }

  public TabSwitched(String id) {
    super();
    this.newTabId = id;
  }

  public String getNewTabId() {
    return newTabId;
  }

  public void setNewTabId(String id) {
    this.newTabId = id;
  }
}
