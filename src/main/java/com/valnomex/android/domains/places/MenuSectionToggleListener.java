/*
 * Click handler for one menu section row: it flips that section's flag in the owning menu
 * adapter's shared sectionExpanded list, shows or hides the row's item layout, swaps the two
 * marker views and sends a collapsed or expanded analytics event. Because the flag lives on the
 * adapter, getView restores the same state when the row is rebound.
 */
package com.valnomex.android.domains.places;

import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.MenuSectionCollapsedEvent;
import com.valnomex.android.analytics.events.MenuSectionExpandedEvent;

final class MenuSectionToggleListener implements View.OnClickListener {

    final PlacesMenuAdapter owner;
    /**
     * Index into sectionExpanded, counted from the first menu section, because the adapter has
     * already stepped past any open-hours row before passing it in.
     */
    private int position;
    private View layout;
    private View closedMarker;
    private View openMarker;

    public MenuSectionToggleListener(PlacesMenuAdapter owner, int position, View subMenu, View closedMarker, View openMarker) {
        this.owner = owner;
        this.position = position;
        this.layout = subMenu;
        this.closedMarker = closedMarker;
        this.openMarker = openMarker;
    }

    @Override
    final public void onClick(View view) {
        if (owner.sectionExpanded.get(position)) {
            owner.sectionExpanded.set(position, false);
            layout.setVisibility(View.GONE);
            closedMarker.setVisibility(View.VISIBLE);
            openMarker.setVisibility(View.GONE);

            MixpanelTracker.trackEvent(new MenuSectionCollapsedEvent());
        } else {
            owner.sectionExpanded.set(position, true);
            layout.setVisibility(View.VISIBLE);
            closedMarker.setVisibility(View.GONE);
            openMarker.setVisibility(View.VISIBLE);

            MixpanelTracker.trackEvent(new MenuSectionExpandedEvent());
        }
    }

}
