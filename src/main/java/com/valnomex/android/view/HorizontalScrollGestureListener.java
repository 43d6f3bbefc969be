/*
 * Gesture listener that classifies a scroll by direction. onScroll returns true only when the
 * horizontal distance is larger than the vertical one.
 */
package com.valnomex.android.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalScrollViewForNesting scrollView;

    HorizontalScrollGestureListener(HorizontalScrollViewForNesting scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onScroll(MotionEvent ev, MotionEvent ev2, float distanceX, float distanceY) {
        // Ties count as vertical. For distanceX = 5 and distanceY = -5, both absolute values are
        // 5, so the result is false.
        return Math.abs(distanceX) > Math.abs(distanceY);
    }
}
