/*
 * Makes the clicked travel-mode icon the only selected one: every other icon in the shared array
 * is deselected first, then the clicked view is selected.
 */
package com.valnomex.android.domains.transit;

import android.view.View;
import android.widget.ImageView;

final class ModeSelectionListener implements View.OnClickListener {
    final TransitNavigationFragment fragment;
    final ImageView[] modeIcons;

    ModeSelectionListener(TransitNavigationFragment f, ImageView[] buttons) { fragment = f; modeIcons = buttons; }

    @Override
    public final void onClick(View view) {
        for (ImageView other : modeIcons) {
            if (!other.equals(view)) {
                other.setSelected(false);
            }
        }
        view.setSelected(true);
    }
}
