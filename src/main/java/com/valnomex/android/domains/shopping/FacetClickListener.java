/*
 * Click handler tied to one facet position: a tap passes the stored overlay activity and index to
 * the activity's static selectFacet method.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;

final class FacetClickListener implements View.OnClickListener {
  final int index;
  final ShoppingFacetOverlayActivity activity;

  FacetClickListener(ShoppingFacetOverlayActivity shoppingFacetOverlayActivity, int i) {
    this.activity = shoppingFacetOverlayActivity;
    this.index = i;
  }

  @Override
  public final void onClick(View view) {
    ShoppingFacetOverlayActivity.selectFacet(this.activity, this.index);
  }
}
