package com.valnomex.android.run;

import android.support.v4.view.ap;

/**
 * Fans each pager callback out to every listener in pager.pageListeners, in list order.
 */
final class PagerChangeForwarder implements ap {
	final MetroViewPager pager;

	PagerChangeForwarder(MetroViewPager pager) {
	    this.pager = pager;
    }

    @Override
    public final void b(int arg0) {
    	for (ap listener : pager.pageListeners)
    		listener.b(arg0);
    }

    @Override
    public final void a(int arg0, float arg1, int arg2) {
    	for (ap listener : pager.pageListeners)
    		listener.a(arg0, arg1, arg2);
    }

    @Override
    public final void a(int arg0) {
        for (ap listener : pager.pageListeners)
            listener.a(arg0);
    }
}
