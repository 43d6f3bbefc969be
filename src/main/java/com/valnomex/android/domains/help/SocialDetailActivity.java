/*
 * Runs without tabs: it lists only tab index 0, gives it an empty id and hides the tab bar. When
 * it starts without a response, it installs an empty ValnomexResponse.
 */
package com.valnomex.android.domains.help;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Same single-tab layout as the help detail screen, but it uses the social colour and title and
 * hosts SocialDetailFragment.
 */
public class SocialDetailActivity extends MetroActivity {
	@Override
	protected final void onStartWithoutResponse() {
		setResponse(new ValnomexResponse());
	}

	@Override
	protected final TabStyle getColorScheme() {
		return new TabStyle(this, getResources().getColor(R.color.domain_tile_social));
	}

	@Override
	protected final String getDomainTitle() {
		return getString(R.string.domain_social);
	}

	@Override
	protected final Collection<Integer> listTabIndexes() {
		// createDomain ignores its index and returns the same fragment type, so this single entry
		// is all it needs.
		return Arrays.asList(0);
	}

	@Override
	protected final String getTabId(final int index) {
		return "";
	}

	@Override
	protected final DomainFragment createDomain(final int index) {
		return createFromExtras(SocialDetailFragment.class);
	}

	@Override
	protected final boolean shouldShowTabBar() {
		return false;
	}
}
