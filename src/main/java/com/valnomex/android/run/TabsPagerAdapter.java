/*
 * Serves the main pager's pages from a list of ready-made fragments, so page positions and count
 * follow the list's order and size.
 */
package com.valnomex.android.run;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Adapter of fragments for the main activity.
 */
public final class TabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public TabsPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int pos) {
        // pos must lie within the list; FragmentPagerAdapter calls this only when it has no
        // fragment for that position yet.
        return fragments.get(pos);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

}
