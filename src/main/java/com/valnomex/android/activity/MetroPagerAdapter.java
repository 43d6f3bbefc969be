/*
 * Pager adapter over the activity's tabs. tabIndexes maps a pager position to a tab index, and
 * tabPositions maps a tab index back to a position. Two maps track fragments: domainsByIndex goes
 * from tab index to fragment, and tabIndexByDomain goes from fragment to tab index.
 * instantiateDomainFragment fills both maps and removeTab clears both, which is how
 * getItemPosition learns that a fragment was replaced.
 */
package com.valnomex.android.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.valnomex.android.domains.DomainFragment;

final class MetroPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final MetroActivity activity;

    public MetroPagerAdapter(final MetroActivity activity, final android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.tabIndexes.size();
    }

    // -2: the fragment is no longer among the tabs
    @Override
    public final int getItemPosition(final Object obj) {
        // A known fragment whose tab index has no entry in tabPositions also yields -2.
        final Integer n = this.activity.tabIndexByDomain.get(obj);
        if (n == null) {
            return -2;
        }
        return this.activity.tabPositions.get(n.intValue(), -2);
    }

    @Override
    public final Fragment getItem(final int position) {
        // The pager position is first turned into a tab index, and the activity is then asked for
        // that tab's fragment.
        final int intValue = this.activity.tabIndexes.get(position);
        return MetroActivity.getDomainForTab(this.activity, intValue);
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        return instantiateDomainFragment(container, position);
    }

    public final DomainFragment instantiateDomainFragment(final ViewGroup container, final int position) {
        // The base class may return a fragment restored from saved state rather than one from
        // getItem. Recording it here keeps both maps in step with what the pager actually shows.
        final DomainFragment f = (DomainFragment) super.instantiateItem(container, position);
        final int intValue = this.activity.tabIndexes.get(position);
        this.activity.tabIndexByDomain.put(f, intValue);
        this.activity.domainsByIndex.put(intValue, f);
        return f;
    }

    public final void clearTabs() {
        // Only the fragment maps are cleared. tabIndexes itself is left unchanged, so getCount
        // stays the same.
        for (final int intValue : this.activity.tabIndexes) {
            this.removeTab(intValue);
        }
    }

    public final void removeTab(final int n) {
        final DomainFragment domainFragment = this.activity.domainsByIndex.get(n);
        // An index with no fragment is a no-op, so removing a tab twice is harmless.
        if (domainFragment != null) {
            this.activity.tabIndexByDomain.remove(domainFragment);
            this.activity.domainsByIndex.remove(n);
        }
    }

}
