package com.valnomex.android.asr;

import android.util.TypedValue;
import android.view.View;
import android.widget.ViewSwitcher;

import com.valnomex.android.view.CustomTypefaceTextView;

/**
 * The ViewSwitcher calls makeView whenever it needs a child view, and each call builds a new text
 * view using the overlay as its context.
 */
final class TextViewFactory implements ViewSwitcher.ViewFactory {
    final AsrOverlay overlay;

    TextViewFactory(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        // Each call returns a separate instance, because a ViewSwitcher must hold two distinct
        // children to switch between.
        CustomTypefaceTextView customTypefaceTextView = new CustomTypefaceTextView(this.overlay);
        // White text; the size is 20sp, scaled by the user's font setting.
        customTypefaceTextView.setTextColor(this.overlay.getResources().getColor(android.R.color.white));
        customTypefaceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        return customTypefaceTextView;
    }
}
