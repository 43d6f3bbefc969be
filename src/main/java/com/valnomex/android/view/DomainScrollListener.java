package com.valnomex.android.view;

import android.widget.AbsListView;

import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.analytics.DelayedEventPoster;

import org.valnomex.analytics.ui.Scrolled;

/**
 * Reports how far a list on a domain screen was scrolled, as AnalyticsScrollView does for scroll
 * views: a page is one screenful of rows, and the page of the first visible row is sent with the
 * page count each time it changes.
 */
public class DomainScrollListener implements AbsListView.OnScrollListener {
    private final AnalyticsActivity activity;
    private final DelayedEventPoster analytics = new DelayedEventPoster();
    /**
     * Starts at 1, so the first screenful sends no event until the user scrolls off it.
     */
    private int lastPage = 1;

    public DomainScrollListener(AnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A list that shows no rows yet has no pages.
        if (visibleItemCount > 0) {
            // E.g. 25 rows, 10 visible, first visible row 12: page is 12 / 10 + 1 = 2.
            int page = firstVisibleItem / visibleItemCount + 1;
            if (page != lastPage) {
                lastPage = page;
                // Rounds up: 25 rows at 10 per page give (25 + 9) / 10 = 3 pages.
                int pageCount = (totalItemCount + visibleItemCount - 1) / visibleItemCount;
                analytics.scheduleEvent(activity, new Scrolled(page, pageCount));
            }
        }
    }
}
