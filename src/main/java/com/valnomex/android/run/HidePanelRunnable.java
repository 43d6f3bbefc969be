/*
 * Back action installed by ShowPanelClickListener. When run, it reaches the fragment through that
 * listener, hides the search field, plays expandAnimation on the panel layout, then hides the
 * layout.
 */
package com.valnomex.android.run;

import android.view.View;

final class HidePanelRunnable implements Runnable {
    final ShowPanelClickListener clickListener;

    HidePanelRunnable(ShowPanelClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.controller.searchField.setVisibility(View.GONE);
        clickListener.controller.searchFieldLayout.startAnimation(clickListener.controller.expandAnimation);
        clickListener.controller.searchFieldLayout.setVisibility(View.GONE);
    }
}
