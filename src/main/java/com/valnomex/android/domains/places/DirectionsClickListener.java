/*
 * Click listener that switches the owning fragment's activity to tab index 2. The two-argument
 * constructor only delegates to the private one and ignores its byte.
 */
package com.valnomex.android.domains.places;

import android.view.View;

final class DirectionsClickListener implements View.OnClickListener {
  final PlacesOverviewFragment owner;

  private DirectionsClickListener(PlacesOverviewFragment placesoverviewfragment)
  {
    this.owner = placesoverviewfragment;
  }

  DirectionsClickListener(PlacesOverviewFragment placesoverviewfragment, byte unused)
  {
    this(placesoverviewfragment);
  }

  @Override
  public final void onClick(View paramView) {
    this.owner.activity.selectTab(2);
  }
}
