/*
 * Derives a tab's whole color set from one stroke color through chained constructors. Text is
 * white, and the background is the text color at half alpha.
 */
package com.valnomex.android.activity;

public final class TabStyle {
    final MetroActivity activity;
    int textColor;
    int backgroundColor;
    int strokeColor;
    int textSize;

    public TabStyle(final MetroActivity activity, final int strokeColor) {
        this(activity, activity.getResources().getColor(android.R.color.white), strokeColor);
    }

    private TabStyle(final MetroActivity activity, final int textColor, final int strokeColor) {
        // Keeps the text color's RGB and sets alpha to 0x80. White 0xFFFFFFFF becomes 0x80FFFFFF.
        this(activity, textColor, 0x80000000 | (0xFFFFFF & textColor), strokeColor);
    }

    private TabStyle(final MetroActivity activity, final int textColor, final int backgroundColor, final int strokeColor) {
        // The textSize field receives the color MetroActivity.mutedColor(strokeColor), which
        // GpsSuggestionAdapter uses as a background color.
        this(activity, textColor, backgroundColor, strokeColor, MetroActivity.mutedColor(strokeColor));
    }

    private TabStyle(final MetroActivity activity, final int textColor, final int backgroundColor, final int strokeColor, final int textSize) {
        this.activity = activity;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.textSize = textSize;
    }

}
