package com.valnomex.android.view;

import android.view.View;

/**
 * Moves the tab bar's pager to the clicked tab's page and tells the tab bar's listener, if any.
 */
final class TabClickListener implements View.OnClickListener {
    final MetroTabBarView tabBar;
    final int position;

    TabClickListener(MetroTabBarView tabBar, int position) {
        this.tabBar = tabBar;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The pager moves first, so the listener runs with the clicked page already current.
        tabBar.viewPager.setCurrentItem(position);
        // The listener is optional and may be unset.
        if (tabBar.tabClickedListener != null) {
            tabBar.tabClickedListener.onTabClicked(position);
        }
    }
}
