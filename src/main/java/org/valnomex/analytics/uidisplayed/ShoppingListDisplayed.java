package org.valnomex.analytics.uidisplayed;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when a shopping carousel is displayed in the UI,
 * along with what products each provider returned.
 */

@JsonAutoDetect
public class ShoppingListDisplayed extends AbstractEvent {

  /**
   * Package-private, unlike the other event fields, so JSON output depends on the public getter
   * and setter.
   */
  Map<String, List<String>> productIdsPerProvider;

  public ShoppingListDisplayed() { }

  /**
   * Keeps the caller's map as given, with no copy, so later edits to it change what gets sent.
   */
  public ShoppingListDisplayed(Map<String, List<String>> p) {
    this.productIdsPerProvider = p;
  }

  public Map<String, List<String>> getProductIdsPerProvider() {
    return productIdsPerProvider;
  }

  public void setProductIdsPerProvider(Map<String, List<String>> s) {
    this.productIdsPerProvider = s;
  }
}
