/*
 * A vertical ScrollView that, on every scroll change, turns the scroll position into a page number
 * and a page count and hands them as a Scrolled event to its DelayedEventPoster.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.valnomex.android.analytics.DelayedEventPoster;

import org.valnomex.analytics.ui.Scrolled;

public class AnalyticsScrollView extends ScrollView {

    DelayedEventPoster analytics = new DelayedEventPoster();
    
    public AnalyticsScrollView(Context context) {
        super(context);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // A page is a third of the view's height; report the current page and the page count.
        if (getChildCount() > 0) {
            int fullContentHeight = getChildAt(0).getHeight();
            int myHeight = getHeight();
            int scrollableAreaHeight = fullContentHeight - myHeight;
            
            int pageSize = myHeight / 3;
            // A view shorter than three pixels gives a page size of zero, so no event is sent
            // rather than dividing by zero.
            if (pageSize > 0) {
                double pageCount = (double) scrollableAreaHeight / pageSize;
                // Example: view height 300 and content height 900 give a scrollable height of 600
                // and pages of 100, so ceil(6.0) + 1 = 7 pages; scrollY 150 gives page ceil(1.5) +
                // 1 = 3, while scrollY 0 gives page 1.
                int intPageCount = (int)Math.ceil(pageCount) + 1;
                   
                double pageNumber = (double) getScrollY() / pageSize;
                int intPageNumber = (int)Math.ceil(pageNumber) + 1;
                
                analytics.scheduleEvent(getContext(), new Scrolled(intPageNumber, intPageCount));
            }
        }
    }
}
