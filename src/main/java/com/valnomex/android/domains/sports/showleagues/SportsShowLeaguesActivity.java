/*
 * Shows games for up to three leagues as tabs and re-queries them once a minute. markLoaded parses
 * the response into the input the server used and the per-league matches, then posts a
 * ScheduleRefresher on the handler. refresh runs a ScheduleLoadTask with that saved input, and the
 * task writes the new response back through setResponse. getTabId, getGames and getLeague all map
 * raw index 0, 1 and 2 to NBA, NHL and MLB, and listTabIndexes lists only leagues with at least
 * one game. Pausing cancels pending refreshes, and resuming triggers one, except on the first
 * resume and the resume after a new intent.
 */
package com.valnomex.android.domains.sports.showleagues;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.SportsGamesListFragment;
import com.valnomex.android.domains.sports.SportsListSource;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.RequestBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.MultiLeagueMatchesOutput;
import org.valnomex.service.sports.SportsUmbrellaInput;
import org.valnomex.service.sports.SportsUmbrellaOutput;

public class SportsShowLeaguesActivity extends MetroActivity implements SportsListSource {
    /**
     * Package-visible so that ScheduleLoadTask logs under the same tag.
     */
    final static String LOG_TAG = SportsShowLeaguesActivity.class.getSimpleName();

    /**
     * -1 means the last response carried no requested date; otherwise the field holds the
     * response's requestedUTCDate as a long.
     */
    private long requestedUtcDate = -1L;
    /**
     * The input the server reported using for the last response. refresh resends it, and when it
     * is null markLoaded schedules no refresh.
     */
    private SportsUmbrellaInput lastInput;

    /**
     * Posts ScheduleRefresher. markLoaded clears all of its callbacks before each post, so at most
     * one refresh is pending at a time.
     */
    private Handler handler = new Handler();

    /**
     * Starts true so the first onResume does not refresh. onNewIntent sets it again, so the resume
     * that follows a new intent is skipped as well.
     */
    private boolean skipNextResumeRefresh = true;

    @Override
    protected final void onStartWithoutResponse() {
        // Default schedule load here
        final RequestBuilder builder = new RequestBuilder();
        // With no response to show yet, a request is sent whose builder sets only the sports
        // domain and schedule intent classification.
        final Classification c = new Classification(Domain.SPORTS, IntentType.SPORTS_SCHEDULE);
        builder.classification = c;
        sendNlpRequest(builder.build(), new SportsResponseValidator());
    }

    private boolean dataLoaded = false;

    @Override
    protected final void markLoaded() {
        dataLoaded = false;
        if (!dataLoaded) {
            dataLoaded = true;
            // A null parse clears lastInput and the match output, so the date resets to -1 and no
            // refresh is scheduled below.
            final SportsUmbrellaOutput umbrellaOutput = SportsTeamUtils.parseUmbrellaOutput(response);
            final MultiLeagueMatchesOutput multiOutput;
            if (umbrellaOutput == null) {
                lastInput = null;
                multiOutput = null;
            } else {
                lastInput = umbrellaOutput.usedInput;
                multiOutput = umbrellaOutput.multiLeagueResults;
            }
            if (multiOutput != null && multiOutput.requestedUTCDate != null) {
                requestedUtcDate = multiOutput.requestedUTCDate.longValue();
            } else {
                requestedUtcDate = -1L;
            }
        }

        // Only a response that reports its used input can be refreshed. Clearing the handler first
        // replaces any earlier pending refresh, so repeated markLoaded calls still leave one
        // refresh 60,000 ms away.
        if (lastInput != null) {
            handler.removeCallbacksAndMessages(null);
            // ms, refresh every minute
            handler.postDelayed(new ScheduleRefresher(this), 60000L);
        }

        super.markLoaded();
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
    protected final int getProgressIcon() {
        return R.drawable.domain_tile_sports;
    }

    // Tab IDs: 0 = NBA, 1 = NHL, 2 = MLB
    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Indexes are added NHL first, then NBA, then MLB, so with games in all three leagues the
        // list is [1, 0, 2]. A league whose list is null or empty is left out, and with no games
        // at all the list is empty.
        final List<Integer> indexes = new ArrayList<Integer>();
        List<FullMatchData> nhlGames = getGames(1);
        if (nhlGames != null && nhlGames.size() > 0) {
            indexes.add(1);
        }

        List<FullMatchData> nbaGames = getGames(0);
        if (nbaGames != null && nbaGames.size() > 0) {
            indexes.add(0);
        }

        List<FullMatchData> mlbGames = getGames(2);
        if (mlbGames != null && mlbGames.size() > 0) {
            indexes.add(2);
        }
        return indexes;
    }

    @Override
    protected final String getTabId(final int rawIndex) {
        String id;
        // Only 0, 1 and 2 are valid. Any other index throws here, while getGames and getLeague
        // return null for it.
        switch (rawIndex) {
            case 0:
                id = getString(R.string.sports_nba_tab);
                break;
            case 1:
                id = getString(R.string.sports_nhl_tab);
                break;
            case 2:
                id = getString(R.string.sports_mlb_tab);
                break;
            default:
                throw new IllegalArgumentException("Unrecognized tab ID " + rawIndex);
        }
        return id;
    }

    @Override
    protected final DomainFragment createDomain(int rawIndex) {
        // Each tab's fragment gets its raw index and a flag to show dates in list items, both
        // under string keys.
        final Bundle args = new Bundle();
        args.putInt("SportsListOfGamesFragment.EXTRA_MATCH_DATA_ID", rawIndex);
        args.putBoolean("SportsListOfGamesFragment.EXTRA_SHOW_DATE_IN_LIST_ITEMS", true);
        return DomainActionHandler.createFragment(SportsGamesListFragment.class, null, args);
    }

    @Override
    public final List<FullMatchData> getGames(final int rawIndex) {
        final SportsUmbrellaOutput umbrellaOutput = SportsTeamUtils.parseUmbrellaOutput(response);
        // The output is parsed on each call; a null umbrella output is treated as no games, like the
        // null check in markLoaded.
        final MultiLeagueMatchesOutput mlOutput = umbrellaOutput == null ? null : umbrellaOutput.multiLeagueResults;

        // A missing, null or empty per-league map gives null for every index. So do a league
        // absent from the map and an index outside 0 to 2.
        if (mlOutput == null || mlOutput.matchesPerLeague == null || mlOutput.matchesPerLeague.size() == 0) {
            return null;
        }
        switch (rawIndex) {
            case 2:
                return mlOutput.matchesPerLeague.containsKey(League.MLB) ? mlOutput.matchesPerLeague.get(League.MLB).matches : null;
            case 0:
                return mlOutput.matchesPerLeague.containsKey(League.NBA) ? mlOutput.matchesPerLeague.get(League.NBA).matches : null;
            case 1:
                return mlOutput.matchesPerLeague.containsKey(League.NHL) ? mlOutput.matchesPerLeague.get(League.NHL).matches : null;

            default:
                return null;
        }
    }

    @Override
    public final League getLeague(final int rawIndex) {
        // Uses the same index-to-league mapping as getGames and getTabId. An unknown index gives
        // null rather than throwing.
        switch (rawIndex) {
            case 2:
                return League.MLB;
            case 0:
                return League.NBA;
            case 1:
                return League.NHL;
            default:
                return null;
        }
    }

    @Override
    public final int getSpreadIndex(int rawIndex) {
        return 0;
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }

    /**
     * Execute an async request with the data used to make this request originally,
     * in order to get an updated status for the shown games.
     */
    public final void refresh() {
        // lastInput is passed as is, even when null. The result arrives later through
        // ScheduleLoadTask.onResult.
        final DelegateClient client = DelegateClient.getInstance(this);
        final ScheduleLoadTask task = new ScheduleLoadTask(this, client);
        task.execute(new SportsUmbrellaInput[]{lastInput});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending refresh so none runs while paused. onResume calls refresh directly
        // rather than rescheduling one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false;
        } else {
            refresh();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Marks the resume that follows this new intent to be skipped.
        skipNextResumeRefresh = true;
    }
}
