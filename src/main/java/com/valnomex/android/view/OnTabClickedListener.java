package com.valnomex.android.view;

/**
 * Told which tab of a MetroTabBarView was clicked, after the pager has moved to it.
 */
public interface OnTabClickedListener {

    /**
     * Position is the clicked tab's index, which is also its pager page.
     */
    void onTabClicked(int position);
}
