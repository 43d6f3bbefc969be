package com.valnomex.android.utils;

import android.view.View;

/**
 * Click listener with an empty body that UnitsManager attaches to bound distance views, so taps on
 * them do nothing.
 */
final class UnitsNoOpDistanceClickListener implements View.OnClickListener {
    final UnitsManager owner;
    UnitsNoOpDistanceClickListener(UnitsManager owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {}
}
