/*
 * Click handler for the open-hours row: it flips the owning menu adapter's hoursExpanded flag,
 * shows or hides the whole-week view and swaps the two marker views. Because the flag lives on the
 * adapter, getView applies the same expanded or collapsed state whenever the row is redrawn.
 */
package com.valnomex.android.domains.places;

import android.view.View;

final class OpenHoursToggleListener implements View.OnClickListener {

    final PlacesMenuAdapter owner;
    View weekRangeView;
    View closedMarker;
    View openMarker;

    public OpenHoursToggleListener(PlacesMenuAdapter owner, View weekRangeView, View closedMarker, View openMarker) {
        this.owner = owner;
        this.weekRangeView = weekRangeView;
        this.closedMarker = closedMarker;
        this.openMarker = openMarker;
    }

    @Override
    final public void onClick(View view) {
        if (owner.hoursExpanded) {
            owner.hoursExpanded = false;
            weekRangeView.setVisibility(View.GONE);
            closedMarker.setVisibility(View.VISIBLE);
            openMarker.setVisibility(View.GONE);
        } else {
            owner.hoursExpanded = true;
            weekRangeView.setVisibility(View.VISIBLE);
            closedMarker.setVisibility(View.GONE);
            openMarker.setVisibility(View.VISIBLE);
        }
    }

}
