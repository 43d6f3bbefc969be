/*
 * Supplies the call activity's tab fragments to a ViewPager while keeping the activity's tab
 * bookkeeping up to date. getCount and getItem read tab ids from the activity's tabIds by pager
 * position, and getItem asks the activity for the fragment and records it in fragmentTabIds and
 * tabFragments. getItemPosition uses that record to tell the pager where a fragment now sits, and
 * getItemId derives the item id from the tab id.
 */
package com.valnomex.android.domains.call;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.valnomex.android.domains.DomainFragment;

/**
 * ViewPager provides lazy initialization of fragments when they come into
 * view. This class manages the fragments provided by the pager.
 */
final class CallPagerAdapter extends FragmentPagerAdapter {
    SparseArray<Long> itemIds = new SparseArray<>();
    final MetroViewPagerOverlayActivity activity;

    public CallPagerAdapter(MetroViewPagerOverlayActivity metroViewPagerOverlayActivity,
            FragmentManager manager) {
        super(manager);
        activity = metroViewPagerOverlayActivity;
    }
    @Override
    public final int getCount() {
        return activity.tabIds.size();
    }
    @Override
    public final Fragment getItem(int position) {
        int index = activity.tabIds.get(position);
        DomainFragment frag = activity.getTabFragment(index);

        activity.fragmentTabIds.put(frag, index);
        activity.tabFragments.put(index, frag);
        return frag;
    }
    @Override
    public final int getItemPosition(Object object) {
        Integer domain = activity.fragmentTabIds.get(object);

        // A fragment that getItem never recorded is reported as POSITION_NONE, which makes the
        // ViewPager drop it.
        if (domain == null) {
            return POSITION_NONE;
        }
        else {
            return activity.tabPositions.get(domain);
        }
    }
    @Override
    public final long getItemId(int position) {
        int domain = activity.tabIds.get(position);
        Long id = itemIds.get(domain);
        if (id != null) {
            return domain | id; // Combine the tab id and its counter
        }
        else {
            // With no counter stored in itemIds for this tab, the tab id itself is the item id.
            return domain;
        }
    }
}
