/*
 * Click handler set on each timeline card by TimelineListFragment. On a click it opens the card's
 * item editor in the fragment's current activity, passing false as the flag.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

import com.valnomex.android.timeline.event.TimelineItem;

final class CardClickListener implements View.OnClickListener {
    final TimelineListFragment fragment;
    final TimelineItem item;

    CardClickListener(final TimelineListFragment timelineListFragment, final TimelineItem timelineItem) {
        fragment = timelineListFragment;
        item = timelineItem;
    }

    @Override
    public final void onClick(final View view) {
      item.openEditor(fragment.getActivity(), false);
    }
}
