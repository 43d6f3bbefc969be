package com.valnomex.android.view;

import android.view.View;

/**
 * Supplies the tab buttons shown by a MetroTabBarView, one per pager page.
 */
public interface TabProvider {

    /**
     * The button for the tab at the given position.
     */
    View getTabView(int position);

    /**
     * Expected to match the pager's page count, one tab per page.
     */
    int getTabCount();
}
