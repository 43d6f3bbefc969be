/*
 * Fans out the pager's page-change callbacks to each listener in the MetroViewPager's
 * pageListeners list, passing every argument through unchanged.
 */
package com.valnomex.android.run;

import android.support.v4.view.ViewPager;

final class PagerChangeForwarder implements ViewPager.OnPageChangeListener {
	final MetroViewPager pager;

	PagerChangeForwarder(MetroViewPager pager) {
	    this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    	// Listeners run in list order, and the list is read at each call, so a listener added
    	// later receives events from then on.
    	for (ViewPager.OnPageChangeListener listener : pager.pageListeners)
    		listener.onPageScrollStateChanged(arg0);
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    	for (ViewPager.OnPageChangeListener listener : pager.pageListeners)
    		listener.onPageScrolled(arg0, arg1, arg2);
    }

    @Override
    public final void onPageSelected(int arg0) {
        for (ViewPager.OnPageChangeListener listener : pager.pageListeners)
            listener.onPageSelected(arg0);
    }
}
