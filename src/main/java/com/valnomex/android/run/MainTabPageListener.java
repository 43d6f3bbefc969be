/*
 * Reports tab switches on the main screen's pager to analytics, naming the newly selected tab;
 * scroll callbacks are ignored.
 */
package com.valnomex.android.run;

import android.support.v4.view.ViewPager;

import com.valnomex.android.analytics.AnalyticsState;

import org.valnomex.analytics.ui.TabSwitched;

final class MainTabPageListener implements ViewPager.OnPageChangeListener {
	final ValnomexMainActivity activity;

	MainTabPageListener(ValnomexMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
		// nothing to do
	}

	@Override
	public final void onPageSelected(int position) {
		// The range check against the tab adapter's count keeps getTabName from being called with
		// an index past its name array.
		if (position >= 0 && position < activity.tabAdapter.getTabCount()) {
	        if (AnalyticsState.isEnabled()) {
	        	activity.trackEvent(new TabSwitched(MainTabAdapter.getTabName(position)));
	        }
		}
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
		// nothing to do
	}
}
