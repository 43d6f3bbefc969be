/*
 * Shared screen for a help category: a ListView of HelpItems whose contents, icons and background
 * come from the abstract hooks a subclass implements. onCreateView fills items and examples
 * through populateItems the first time only, then builds a HelpCategoryAdapter over them. A row
 * tap opens HelpDetailActivity, passing the example phrases, detail icon and title found at that
 * row's position.
 */
package com.valnomex.android.domains.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.DomainScrollListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class HelpCategoryFragment extends DomainFragment implements AdapterView.OnItemClickListener {

	/**
	 * Subclasses append to both lists and to their own icon lists in lockstep; the lists here
	 * start empty and persist when the view is re-created.
	 */
	protected abstract void populateItems(final ArrayList<HelpItem> items, final ArrayList<ArrayList<String>> examples);

	protected abstract List<Integer> getIconIds();

	protected abstract List<Integer> getDetailIconIds();

	protected abstract int getBackgroundResId();

	private ArrayList<HelpItem> items = new ArrayList<HelpItem>();
	private ArrayList<ArrayList<String>> examples = new ArrayList<ArrayList<String>>();
	private ListView listView;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle saveInstanceState) {
		final View html = inflater.inflate(R.layout.help_activity, null);

		listView = (ListView) html.findViewById(R.id.help_activity_list_view);
		listView.setOnScrollListener(new DomainScrollListener((DomainActivity) activity));
		listView.setOnItemClickListener(this);

		// Prevents re-population when the view is rebuilt for the same fragment instance, which
		// would append a second copy of every entry.
		if (items.isEmpty()) {
			populateItems(items, examples);
		}

		// The empty footer adds trailing space after the last item; it is not selectable.
		listView.addFooterView(new View(html.getContext()), null, false);
		// The adapter gets the same items list that populateItems filled, plus the subclass's icon
		// list, which is indexed by the same positions.
		final HelpCategoryAdapter adapter = new HelpCategoryAdapter(activity, items, getIconIds(),
				getBackgroundResId());
		listView.setAdapter(adapter);

		return html;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

		final Intent detailIntent = new Intent(activity, HelpDetailActivity.class);

		launchDetail(detailIntent, position);
	}

	protected final void launchDetail(final Intent intent, final int position) {
		// The position indexes examples, detail icons and items together, so the lists must stay
		// aligned.
		final ArrayList<String> exampleList = examples.get(position);

		intent.putExtra("EXTRA_DETAIL_HELP_LIST", exampleList);
		intent.putExtra("EXTRA_DETAIL_HELP_ICON", (Serializable) getDetailIconIds().get(position));
		intent.putExtra("EXTRA_DETAIL_HELP_TITLE", items.get(position).title);
		startActivity(intent);
	}
}
