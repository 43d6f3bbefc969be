/*
 * Hosts the league chooser in a single tab. At start it installs a locally built OK response
 * around an empty LeagueOutput instead of sending a request. Tab 0 is titled from a string
 * resource and holds a SportsLeagueChooserList created from this activity's extras. Any other
 * index throws in both tab methods.
 */
package com.valnomex.android.domains.sports.leaguechooser;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.LeagueOutput;

public class SportsLeagueSelectorActivity extends MetroActivity {

	public static String extraDateRange = "SportsLeagueSelectorActivity.EXTRA_DATERANGE";
	
	@Override
	protected final void onStartWithoutResponse() {
		// No request is sent here. setResponse receives a response made in place, with STATUS_OK
		// and an empty LeagueOutput.
		setResponse(new ValnomexResponse("", null, StatusCode.STATUS_OK, null, 
		        new LeagueOutput(), null));
	}
	
	@Override
	protected final TabStyle getColorScheme() {
		return new TabStyle(this, getResources().getColor(R.color.sports_background));
	}
	

	@Override
	protected final String getDomainTitle() {
		return getString(R.string.domain_sports);
	}

	@Override
	protected final Collection<Integer> listTabIndexes() {
		// Only index 0 is listed, which matches the single case handled by getTabId and
		// createDomain.
		return Arrays.asList(0);
	}

	@Override
	protected final String getTabId(int tabIndex) {
		switch (tabIndex) {
		case 0:
			return getString(R.string.sports_league_selection_tab);
		default:
			throw new IllegalStateException("Invalid tab ID " + tabIndex);
		}
	}

	@Override
	protected final DomainFragment createDomain(int tabIndex) {
		switch (tabIndex) {
		case 0:
			return createFromExtras(SportsLeagueChooserList.class);
		default:
			throw new IllegalStateException("Invalid tab ID " + tabIndex);
		}
	}
}
