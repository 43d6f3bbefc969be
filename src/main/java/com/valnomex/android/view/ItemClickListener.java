package com.valnomex.android.view;

import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.analytics.AnalyticsState;

/**
 * Hands a tapped row of a BaseListFragment to its onItemSelected, with the row's index among the
 * items (a header row comes first in the list's positions), and reports the selection.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListFragment fragment;

    ItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a header, list position 1 is item 0; without one, positions and indexes match.
        int index = fragment.headerAdded ? position - 1 : position;
        Object item = fragment.adapter.getItem(index);
        // Reported only while analytics is on; the fragment's activity must be an
        // AnalyticsActivity or the cast fails.
        if (AnalyticsState.isEnabled()) {
            ((AnalyticsActivity) fragment.getActivity()).trackEvent(fragment.createSelection(item, index));
        }
        fragment.onItemSelected(index, item);
    }
}
