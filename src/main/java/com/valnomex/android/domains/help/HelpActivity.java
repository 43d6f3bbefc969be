package com.valnomex.android.domains.help;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * The help screen: one tab for each help category, plus the about tab; a tapped category opens
 * HelpDetailActivity.
 */
public class HelpActivity extends MetroActivity {
	/**
	 * Not every start carries a response, so an empty one is set to give the tabs something to
	 * read.
	 */
	@Override
	protected final void onStartWithoutResponse() {
		// Opened from the home screen there is no reply; the tabs need none.
		setResponse(new ValnomexResponse());
	}

	@Override
	protected final TabStyle getColorScheme() {
		return new TabStyle(this, getResources().getColor(R.color.domain_tile_help));
	}

	@Override
	protected final String getDomainTitle() {
		return getString(R.string.domain_help);
	}

	@Override
	protected final Collection<Integer> listTabIndexes() {
		// These indexes must match the cases in getTabId and createDomain, which throw on any
		// other index.
		return Arrays.asList(0, 1, 2, 3);
	}

	@Override
	protected final String getTabId(final int index) {
		// Tab titles come from string resources, so they follow the device language.
		switch (index) {
			case 0: return getString(R.string.help_services_tab);
			case 1: return getString(R.string.help_productivity_tab);
			case 2: return getString(R.string.help_communication_tab);
			case 3: return getString(R.string.help_about_tab);
			default: throw new IllegalArgumentException("Unknown tab ID " + index);
		}
	}

	@Override
	protected final DomainFragment createDomain(final int index) {
		switch (index) {
			case 0: return createFromExtras(ServicesHelpFragment.class);
			case 1: return createFromExtras(ProductivityHelpFragment.class);
			case 2: return createFromExtras(CommunicationHelpFragment.class);
			case 3: return createFromExtras(HelpListFragment.class);
			default: throw new IllegalArgumentException("Unknown tab ID " + index);
		}
	}
}
