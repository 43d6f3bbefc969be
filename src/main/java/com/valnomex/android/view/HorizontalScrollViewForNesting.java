package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

// Intercepts touch events only when the gesture detector also accepts them, so it can be
// nested inside other scrolling views.
public class HorizontalScrollViewForNesting extends HorizontalScrollView {

    private GestureDetector gestureDetector;

    public HorizontalScrollViewForNesting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public HorizontalScrollViewForNesting(Context context) {
        super(context);
        initGestureDetector(context);
    }

    private void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new HorizontalScrollGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the gesture detector sees only events the superclass already
        // wants to intercept. Both must agree to take the touch.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

}
