/*
 * Hosts the detail screen for one help category as a single untabbed page: one tab index, an empty
 * tab id, a hidden tab bar, and the help detail colour and title. When it starts without a
 * response it installs an empty ValnomexResponse, and its one domain is a HelpDetailFragment built
 * through createFromExtras.
 */
package com.valnomex.android.domains.help;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class HelpDetailActivity extends MetroActivity {
	@Override
	protected final void onStartWithoutResponse() {
		setResponse(new ValnomexResponse());
	}

	@Override
	protected final TabStyle getColorScheme() {
		return new TabStyle(this, getResources().getColor(R.color.domain_tile_help_detail));
	}

	@Override
	protected final String getDomainTitle() {
		return getString(R.string.domain_help);
	}

	@Override
	protected final Collection<Integer> listTabIndexes() {
		return Arrays.asList(0);
	}

	@Override
	protected final String getTabId(final int index) {
		return "";
	}

	@Override
	protected final DomainFragment createDomain(final int index) {
		return createFromExtras(HelpDetailFragment.class);
	}

	@Override
	protected final boolean shouldShowTabBar() {
		return false;
	}
}
