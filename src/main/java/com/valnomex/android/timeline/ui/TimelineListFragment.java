/*
 * Base fragment that shows a vertical list of cards inside a scroll view. A subclass supplies the
 * items and optionally a title and an empty-list message. populateCards builds one card view per
 * item through its renderer and makes each card open the item's editor on click. The fragment
 * binds a SyncManager when its view is created and registers a listener that calls populateCards
 * again whenever sync connects. It unregisters and unbinds in onDestroy.
 */
package com.valnomex.android.timeline.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.sync.SyncListener;
import com.valnomex.android.timeline.sync.SyncManager;
import com.valnomex.android.view.CustomTypefaceTextView;

import java.util.List;

public abstract class TimelineListFragment extends DomainFragment {

    private LinearLayout container;
    private SyncListener syncListener;
    private SyncManager syncManager;
    protected static final String TAG =  TimelineListFragment.class.getSimpleName();

    public TimelineListFragment() {
        // One listener instance is created per fragment, so the same object is added in
        // onCreateView and removed in onDestroy.
        syncListener = new FragmentSyncListener(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup parent, final Bundle savedInstanceState) {
        final ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.fragment_padding);
        container.setPadding(0, 0, 0, dimensionPixelOffset);
        // The container must exist before this call, since populateCards clears and fills it.
        populateCards();
        scrollView.addView(container);
        // If the view is created again, the earlier manager is unbound before a new one replaces
        // it.
        if (syncManager != null) {
            syncManager.unbind();
        }
        syncManager = SyncManager.create(getActivity());
        syncManager.bind();
        SyncManager.addListener(syncListener);
        return scrollView;
    }

    protected String getTitle() {
        return null;
    }

    @Override
    public final void onDestroy() {
        SyncManager.removeListener(syncListener);
        syncManager.unbind();
        super.onDestroy();
    }

    protected abstract List<? extends TimelineItem> getItems();

    protected String getEmptyMessage() {
        return "no results found";
    }

    final void populateCards() {
        // Clearing first stops repeated calls from sync connections from stacking duplicate cards.
        container.removeAllViews();
        // getItems must not return null, because the list is iterated and its size is read below.
        final List<? extends TimelineItem> items = getItems();

        final String title = getTitle();
        if(title != null) {
            final CustomTypefaceTextView textView = new CustomTypefaceTextView(getActivity());
            textView.setTextSize(20f);
            textView.setText(title);
            textView.setTextColor(Color.WHITE);
            container.addView(textView);
        }

        for(final TimelineItem item : items) {
            // Each card uses fragment_padding as its top and right margin, 15dp of padding on
            // left, right and bottom, and 10dp on top. For example, at density 2.0 that is 30px
            // and 20px.
            final View itemView = item.createDetailView().createView(getActivity(), CardStyle.CARD_BACKGROUND);
            final int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.fragment_padding);
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, dimensionPixelOffset, dimensionPixelOffset, 0);
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics());
            final int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
            itemView.setPadding(padding, verticalPadding, padding, padding);
            itemView.setLayoutParams(lp);
            itemView.setOnClickListener(new CardClickListener(this, item));
            container.addView(itemView);
        }

        // The empty message appears only when there are no items, below the title if one was
        // added. A null message shows nothing.
        if(items.size() == 0) {
            final String emptyMessage = getEmptyMessage();
            if(emptyMessage != null) {
                final CustomTypefaceTextView textView = new CustomTypefaceTextView(getActivity());
                textView.setTextSize(20f);
                textView.setText(emptyMessage);
                textView.setTextColor(Color.WHITE);
                container.addView(textView);
            }
        }
    }
}
