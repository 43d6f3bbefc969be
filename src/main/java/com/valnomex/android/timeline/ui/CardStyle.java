/*
 * Visual styles a card can be drawn in; TimelineListFragment always requests CARD_BACKGROUND.
 */
package com.valnomex.android.timeline.ui;

public enum CardStyle {
    CARD_BACKGROUND,
    DOMAIN_COLOR_BACKGROUND,
    TIMELINE
}
