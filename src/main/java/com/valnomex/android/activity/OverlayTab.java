package com.valnomex.android.activity;

import android.graphics.drawable.Drawable;

/**
 * Holds one overlay tab's id and icon.
 */
public final class OverlayTab {
    final MetroOverlayActivity activity;
    int tabId;
    Drawable icon;

    public OverlayTab(final MetroOverlayActivity activity, final int tabId, final Drawable icon) {
        this.activity = activity;
        this.tabId = tabId;
        this.icon = icon;
    }

}
