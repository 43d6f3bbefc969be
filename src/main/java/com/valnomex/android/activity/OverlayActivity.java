/*
 * Base for overlay windows. The constructor builds a default OverlayBackHandler policy. onCreate
 * installs that policy and posts OverlayWindowRunnable at the front of the message queue. A touch
 * down outside the window's hit rect goes to whatever dismissPolicy holds. Subclasses replace
 * dismissPolicy after super.onCreate and may override getWindowLayoutParams.
 */
package com.valnomex.android.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.valnomex.android.domains.DomainActivity;

public abstract class OverlayActivity extends DomainActivity {
    /**
     * Assigned by onCreate, so a subclass must set its own value after super.onCreate or it is
     * overwritten. Null turns off outside-touch handling.
     */
    public BackPressCallback dismissPolicy;
    private BackPressCallback defaultDismissPolicy;

    public OverlayActivity() {
        this.defaultDismissPolicy = new OverlayBackHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dismissPolicy = this.defaultDismissPolicy;
        new Handler().postAtFrontOfQueue(new OverlayWindowRunnable(this));
    }

    protected int getOverlayPadding() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press outside the window hit rect is routed to the dismiss policy
        // and consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect outRect = new Rect();
            getWindow().getDecorView().getHitRect(outRect);
            if (!outRect.contains((int) event.getX(), (int) event.getY()) && this.dismissPolicy != null) {
                this.dismissPolicy.onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The default makes the window full width and pins it to the top.
     */
    protected WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
        return attrs;
    }
}
