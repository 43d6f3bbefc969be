/*
 * Row kinds for the timeline list: day switcher, event, and bottom padding.
 */
package com.valnomex.android.timeline.ui;

enum ViewType {
    TOP_DAY_SWITCHER,
    TIMELINEVENT,
    BOTTOM_PADDING
}
