/*
 * Turns a selected pager page into its tab index, notifies the activity, and logs the tab switch
 * when analytics is enabled. Scroll callbacks are ignored.
 */
package com.valnomex.android.activity;

import android.support.v4.view.ViewPager;

import com.valnomex.android.analytics.AnalyticsState;

import org.valnomex.analytics.ui.TabSwitched;

final class TabSwitchPageListener implements ViewPager.OnPageChangeListener {
    final MetroActivity activity;

    TabSwitchPageListener(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        final Integer tabIndex = this.activity.tabIndexes.get(position);
        // A position with no tab index is ignored, so neither onTabSelected nor tracking runs.
        if (tabIndex == null) {
            return;
        }
        this.activity.onTabSelected(tabIndex);
        if (AnalyticsState.isEnabled()) {
            // The event carries the tab's id from getTabId, not the pager position.
            this.activity.trackEvent(new TabSwitched(this.activity.getTabId(tabIndex.intValue())));
        }
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }
}
