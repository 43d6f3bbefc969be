package com.valnomex.android.view;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar in step with its pager: scrolling shifts the tabs, a selection recolours them.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MetroTabBarView tabBar;

    TabPageChangeListener(MetroTabBarView tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called on every frame of a swipe; positionOffset runs from 0 toward 1 between page
        // position and the next.
        tabBar.setScrollOffset(position, positionOffset);
    }

    @Override
    public final void onPageSelected(int position) {
        tabBar.updateTextColors();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // nothing to do
    }
}
