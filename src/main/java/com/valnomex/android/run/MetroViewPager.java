package com.valnomex.android.run;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that hands its page changes to any number of listeners and whose swiping can be
 * turned off.
 */
public class MetroViewPager extends ViewPager {
    /**
     * Called in order by PagerChangeForwarder, the pager's one page change listener.
     */
    final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<ViewPager.OnPageChangeListener>();

    private boolean pagingEnabled = true;

    public MetroViewPager(Context context) {
        this(context, null);
    }

    public MetroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager keeps a single listener, so PagerChangeForwarder takes that slot and passes
        // each change on to pageListeners. Another setOnPageChangeListener call would cut them
        // off.
        setOnPageChangeListener(new PagerChangeForwarder(this));
    }

    public final void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public final void enablePaging() {
        pagingEnabled = true;
    }

    /**
     * Swipes are ignored until enablePaging; setCurrentItem still moves the pager.
     */
    public final void disablePaging() {
        pagingEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent lets touches reach the pages and keeps drags
        // from turning pages.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
