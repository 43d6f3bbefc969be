/*
 * The fields are package-private and mutable, so code in the same package may change a tab's color
 * or icon after construction.
 */
package com.valnomex.android.activity;

import android.graphics.drawable.Drawable;

/**
 * Holds one overlay tab's color and icon.
 */
public final class OverlayTab {
    final MetroOverlayActivity activity;
    int color;
    Drawable icon;

    public OverlayTab(final MetroOverlayActivity activity, final int color, final Drawable icon) {
        this.activity = activity;
        this.color = color;
        this.icon = icon;
    }

}
