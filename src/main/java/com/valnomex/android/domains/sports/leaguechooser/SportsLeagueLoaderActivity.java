/*
 * Fetches standings for the one league passed in the intent. With no response yet,
 * onStartWithoutResponse builds a SPORTS_STANDINGS request for that league and runs
 * SportsStandingsTask. That task sends the result to an action handler and then finishes this
 * activity. The activity declares no tabs. What it supplies to the base activity is the sports
 * colour, title, progress icon and hint list.
 */
package com.valnomex.android.domains.sports.leaguechooser;

import android.content.Context;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.SportsUmbrellaInput;

public class SportsLeagueLoaderActivity extends MetroActivity {
    protected static final String TAG = SportsLeagueLoaderActivity.class.getSimpleName();

    /**
     * SportsStandingsTask reads this context to dispatch the response and to show its error toast.
     * Nothing is dispatched while it is null.
     */
    protected Context context = this;

    @Override
    protected final void onStartWithoutResponse() {
        super.onStartWithoutResponse();
        onBeforeRequest();

        DelegateClient mService = DelegateClient.getInstance(this);
        DomainTask<SportsUmbrellaInput, Object, ValnomexResponse> task = new SportsStandingsTask(this, mService);

        SportsUmbrellaInput input = new SportsUmbrellaInput();
        input.subdomain = "SPORTS_STANDINGS";
        // Wraps the league from the intent in a one-element list. If the extra is absent, the list
        // holds a single null element.
        input.league = Arrays.asList(
                (League) getIntent().getSerializableExtra("SportsLeagueLoaderActivity.EXTRA_LEAGUE")
        );
        task.execute(input);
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
        // No tabs are listed, and both tab methods below throw for any index they receive.
        return Arrays.asList();
    }

    @Override
    protected final String getTabId(int tabIndex) {
        throw new IllegalArgumentException("Unrecognized tab ID " + tabIndex);
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        throw new IllegalStateException("Invalid tab ID " + tabIndex);
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.domain_tile_sports;
    }
}
