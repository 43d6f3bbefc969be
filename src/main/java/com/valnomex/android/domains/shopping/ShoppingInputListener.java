/*
 * Passes a finished search phrase from the search input on to the shopping search fragment.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.view.ResultCallback;

import org.valnomex.service.runtime.common.InputMode;

final class ShoppingInputListener implements ResultCallback {
  final ShoppingSearchFragment fragment;

  ShoppingInputListener(ShoppingSearchFragment shoppingSearchFragment) {
    this.fragment = shoppingSearchFragment;
  }

  @Override
  public final void onResult(String phrase, InputMode inputMode) {
    // The reported input mode is not used; the type sent comes from the fragment's search box.
    this.fragment.submitSearch(phrase, this.fragment.searchBox.getRequestInputType());
  }
}
