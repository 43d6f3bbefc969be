/*
 * Click listener whose onClick returns at once, so clicks on the view it is attached to have no
 * effect.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final TimelineAdapter owner;

    EmptyClickListener(final TimelineAdapter timelineAdapter) {
        owner = timelineAdapter;
    }

    @Override
    public final void onClick(final View view) {
        return;
    }
}
