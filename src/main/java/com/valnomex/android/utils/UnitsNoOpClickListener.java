package com.valnomex.android.utils;

import android.view.View;

/**
 * Click listener with an empty body that UnitsManager attaches to bound temperature views, so taps
 * on them do nothing.
 */
final class UnitsNoOpClickListener implements View.OnClickListener {
    final UnitsManager owner;
    UnitsNoOpClickListener(UnitsManager owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {}
}
