package com.valnomex.android.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;

/**
 * A list fragment which implements a bunch of feature which makes
 * your life easier.
 * <p/>
 * 1. It helps you display no results.
 * 2. You can supply an optional header and footer view.
 */

public abstract class BaseListFragment<T> extends DomainFragment {
    protected static final String TAG = BaseListFragment.class.getSimpleName();
    private String emptyMessage = null;
    private int emptyImageResource = 0;
    private View extraView = null;
    private boolean showExtraView = false;

    private View noResultsView;
    ArrayAdapter<T> adapter;
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    boolean headerAdded, footerAdded;
    public ListView listView;

    protected boolean hasDefaultPadding() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Items are fetched first but only added after the adapter is attached to the list, below.
        List<T> entities = getItems();

        showExtraView = this.shouldShowExtraView();
        extraView = getExtraView();

        adapter = new ListFragmentAdapter(this, activity, new ArrayList<T>());

        View v = inflater.inflate(R.layout.list_fragment, null);

        listView = (ListView) v.findViewById(R.id.list_fragment);
        listView.setOnScrollListener(new DomainScrollListener((DomainActivity) activity));

        noResultsView = v.findViewById(R.id.list_fragment_no_results_found);
        emptyMessage = getEmptyMessage();
        // An empty or null message keeps the default text from the layout.
        if (!StringUtils.anyEmpty(new String[]{emptyMessage})) {
            ((TextView) noResultsView.findViewById(R.id.list_fragment_no_results_found_text)).setText(emptyMessage);
        }

        View noResultsImageView = noResultsView.findViewById(R.id.list_fragment_no_results_found_image);

        emptyImageResource = getEmptyImageResource();
        // Resource id 0 means no image, so the image view is hidden.
        if (emptyImageResource == 0) {
            noResultsImageView.setVisibility(View.GONE);
        } else {
            noResultsImageView.setVisibility(View.VISIBLE);
            ((ImageView) noResultsImageView).setImageResource(emptyImageResource);
        }

        if (extraView != null) {
            ((ViewGroup) noResultsView).addView(extraView);
        }

        Integer dividerHeight = this.getDividerHeight();
        if (dividerHeight != null) {
            listView.setDividerHeight(dividerHeight);
        }
        // A transparent cache color hint keeps the background from turning solid while the list
        // scrolls.
        listView.setCacheColorHint(0);

        View header = this.getHeaderView();
        if (header != null) {
            headerAdded = true;
            // Header and footer are disabled so they can't be selected like rows; the flags record
            // that they shift the item positions.
            header.setEnabled(false);
            listView.addHeaderView(header, null, false);
        }

        View footer = this.getFooterView();
        if (footer != null) {
            footerAdded = true;
            footer.setEnabled(false);
            listView.addFooterView(footer, null, false);
        }

        // The adapter is set after the header and footer views are added, which older ListView
        // versions require.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        setItems(entities);

        // Without the default padding only the right padding is cleared; the other sides keep
        // their layout values.
        if (!hasDefaultPadding()) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), 0, v.getPaddingBottom());
        }

        return v;
    }

    /**
     * Override if you'd like an extra view to be added to the no results view.
     *
     * @return a view which is added to the no results view, or null
     */
    protected View getExtraView() {
        return null;
    }

    /**
     * Override if there are conditions under which you'd like to show an extra view.
     *
     * @return true to flag that the extra view should be shown
     */
    protected boolean shouldShowExtraView() {
        return false;
    }

    /**
     * Override to provide content for no results message
     *
     * @return the no results message text, or null to keep the default
     */
    protected String getEmptyMessage() {
        return null;
    }

    /**
     * Override to provide resource id for the no results image
     *
     * @return a resource id with the image to show
     */
    protected int getEmptyImageResource() {
        return 0;
    }


    /**
     * Implement this method to provide the layout of the list elements
     *
     * @return the view resource id for the list elements
     */
    public abstract int getLayoutResource();

    /**
     * Implement this method to add your entities to the list
     *
     * @return the list of items you wish to display in the list fragment. You may return null or an empty list to show
     * the no results message.
     */
    public abstract List<T> getItems();

    /**
     * Implement this in order to add an item to the list, you get passed an entity and an
     * inflated view. Here you can bind the view attributes you wish to the values in the entity
     */
    public abstract void bindView(View view, T entity, int position);

    /**
     * Set your list elements here
     *
     * @param entities the entities you wish to see in the list (if there are none, show no results)
     */
    public final void setItems(List<T> entities) {
        // Change notifications are switched off during the clear and the adds, so the list
        // refreshes once at the end instead of once per item.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        // A null or empty list hides the list and shows the no-results view; otherwise the
        // reverse.
        if (entities == null || entities.size() == 0) {
            noResultsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            for (T entity : entities) {
                adapter.add(entity);
            }
            noResultsView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Override this method to attach a tag to each newly inflated row view
     *
     * @param view the view of the row itself
     * @return the object set as the row view's tag
     */
    protected Object createTag(View view) {
        return null;
    }

    public abstract void onItemSelected(int position, T selection);

    public Integer getDividerHeight() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public View getFooterView() {
        return null;
    }

    /**
     * @return true if the list fragment supports item selection
     */
    public static boolean supportsSelection() {
        return true;
    }

    /**
     * Override this to create a specific list selection object. By default it is based on the position.
     *
     * @param item     the object being selected
     * @param position the position number
     * @return the selection object
     */
    protected ListSelection createSelection(T item, int position) {
        return new ListSelection(position);
    }
}
