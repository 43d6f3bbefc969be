/*
 * Shows one help category in detail: its title, large icon and example phrases, all read from the
 * extras that HelpCategoryFragment.launchDetail put on the launching intent. Tapping a phrase
 * opens AsrOverlay with that phrase as the request and the INPUT_FROM_TYPING flag set to true.
 */
package com.valnomex.android.domains.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;

public class HelpDetailFragment extends DomainFragment implements AdapterView.OnItemClickListener {

	/**
	 * Replaced in onCreateView by the list from the intent; onItemClick indexes it by row
	 * position.
	 */
	private ArrayList<String> helpItems = new ArrayList<String>();
	private int iconResId;

	private TextView titleView;
	private ImageView iconView;
	private ListView listView;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View html = inflater.inflate(R.layout.help_activity_detail, null);

		titleView = (TextView) html.findViewById(R.id.help_activity_detail_title);
		iconView = (ImageView) html.findViewById(R.id.help_activity_detail_icon);
		listView = (ListView) html.findViewById(R.id.help_activity_detail_list);

		listView.setOnScrollListener(new DomainScrollListener((DomainActivity) activity));
		listView.setOnItemClickListener(this);

		final Intent intent = activity.getIntent();
		// These extra keys must match those written in launchDetail; a missing icon extra yields 0
		// through the default.
		helpItems = intent.getStringArrayListExtra("EXTRA_DETAIL_HELP_LIST");
		iconResId = intent.getIntExtra("EXTRA_DETAIL_HELP_ICON", 0);

		iconView.setImageResource(iconResId);
		titleView.setText(intent.getStringExtra("EXTRA_DETAIL_HELP_TITLE"));

		// The footer is added as unselectable, so only example rows produce clicks and position
		// stays within helpItems.
		listView.addFooterView(new View(html.getContext()), null, false);
		final HelpDetailCellAdapter adapter = new HelpDetailCellAdapter(activity, helpItems);
		listView.setAdapter(adapter);

		return html;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final Intent asr = new Intent(activity, AsrOverlay.class);
		// The phrase text becomes the request, so the overlay receives the same words shown in the
		// tapped row.
		asr.putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", helpItems.get(position));
		asr.putExtra("INPUT_FROM_TYPING", true);
		startActivity(asr);
	}
}
