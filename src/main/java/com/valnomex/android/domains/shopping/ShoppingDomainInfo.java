/*
 * Pairs the shopping results activity with the shopping response validator for generic
 * activity-based handling.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ShoppingDomainInfo extends ActivityDomainHandler {
  public ShoppingDomainInfo() {
    super(ShoppingResultsActivity.class, new ShoppingResponseValidator());
  }
}
