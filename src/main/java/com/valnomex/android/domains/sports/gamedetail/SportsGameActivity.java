/*
 * Screen for one sports match, shown as tabs. The data comes from the activity's response, either
 * a live-score result or one match picked out of a schedule, standings or multi-league list by the
 * indexes in the intent. ensureDataLoaded parses it lazily on the first getter call after each
 * markLoaded, and every getter goes through it. markLoaded arms a one-minute refresh for matches
 * that are running or scheduled. refresh runs a GameFetchTask whose OK result replaces the
 * response; pausing the activity cancels the timer.
 */
package com.valnomex.android.domains.sports.gamedetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.SportsGameInfo;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.GameStatistics;
import org.valnomex.service.sports.GameStatus;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.MatchData;
import org.valnomex.service.sports.MatchInput;
import org.valnomex.service.sports.ScoreOutput;
import org.valnomex.service.sports.SportsUmbrellaOutput;

public class SportsGameActivity extends MetroActivity implements SportsGameInfo {
    protected static final String TAG = SportsGameActivity.class.getSimpleName();

    private League league;
    private MatchData matchData;
    private GameStatistics gameStatistics;
    private String matchDetailsUrl;

    /**
     * Holds at most one pending GameRefreshTask, because markLoaded clears its queue before
     * posting a new one.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Starts true, so the first onResume after creation does not fetch again; onNewIntent sets it
     * again.
     */
    private boolean skipNextResume = true;

    // Set once the response has been parsed; reset in markLoaded().
    private boolean dataLoaded = false;

    /**
     * Fills league, matchData, gameStatistics and matchDetailsUrl from the current response at
     * most once per load. Later calls return at once until markLoaded clears the flag.
     */
    private void ensureDataLoaded() {
        if (!dataLoaded) {
            dataLoaded = true;

            // A live-score response holds one match directly, so the intent indexes are not used
            // on this path.
            if (response.getPlatformResponse().getAction() == Action.SPORTS_LIVE_SCORE) {
                SportsUmbrellaOutput result = SportsTeamUtils.parseUmbrellaOutput(response);
                ScoreOutput info = result.score;

                // With no score block, all four values are cleared together, and every getter then
                // returns null.
                if (info == null) {
                    league = null;
                    matchData = null;
                    gameStatistics = null;
                    matchDetailsUrl = null;
                } else {
                    league = info.league;
                    matchData = info.fullMatchData.matchData;
                    gameStatistics = matchData.detailedScore;
                    matchDetailsUrl = matchData.matchDetailsUrl;
                }
            } else {
                // The intent extras default to -1 when absent. No negative index passes the bounds
                // checks below, so a missing extra selects no match.
                league = (League) getIntent().getSerializableExtra("SportsGameActivity.EXTRA_LEAGUE");
                int matchIndex = getIntent().getIntExtra("SportsGameActivity.EXTRA_MATCH_DATA_INDEX", -1);
                int gamespreadIndex = getIntent().getIntExtra("SportsGameActivity.EXTRA_GAMESPREAD_INDEX", -1);
                List<FullMatchData> matchArray = null;

                SportsUmbrellaOutput umbrella = SportsTeamUtils.parseUmbrellaOutput(response);
                // The day index must be below the size of matchesPerDay. A null list counts as
                // size -1, so it rejects every index; for example, index 0 with a null list gives
                // 0 < -1, which is false.
                if (umbrella.gameSpread != null && gamespreadIndex >= 0) {
                    if (gamespreadIndex < (umbrella.gameSpread.matchesPerDay == null ? -1 : umbrella.gameSpread.matchesPerDay.size())) {
                        matchArray = umbrella.gameSpread.matchesPerDay.get(gamespreadIndex).matches;
                        // The match index is checked against both bounds; a default of -1 sets no
                        // match.
                        if (matchArray != null && matchIndex >= 0 && matchIndex < matchArray.size()) {
                            // This branch also sets the match here. The shared check after the
                            // branches repeats the same pick and adds matchDetailsUrl as well.
                            matchData = matchArray.get(matchIndex).matchData;
                            gameStatistics = matchData.detailedScore;
                        }
                    }
                } else if (umbrella.multiLeagueResults != null && umbrella.multiLeagueResults.matchesPerLeague != null && league != null) {
                    // Only NHL, MLB and NBA have a case. Any other league, or a league with no
                    // entry in the map, leaves matchArray null, so no match is chosen.
                    switch (league) {
                        case NHL:
                            if (umbrella.multiLeagueResults.matchesPerLeague.containsKey(League.NHL)) {
                                matchArray = umbrella.multiLeagueResults.matchesPerLeague.get(League.NHL).matches;
                            }
                            break;
                        case MLB:
                            if (umbrella.multiLeagueResults.matchesPerLeague.containsKey(League.MLB)) {
                                matchArray = umbrella.multiLeagueResults.matchesPerLeague.get(League.MLB).matches;
                            }
                            break;
                        case NBA:
                            if (umbrella.multiLeagueResults.matchesPerLeague.containsKey(League.NBA)) {
                                matchArray = umbrella.multiLeagueResults.matchesPerLeague.get(League.NBA).matches;
                            }
                            break;
                    }
                } else if (umbrella.teamStandings != null) {
                    // If it is not Major league baseball we default to post season data
                    // otherwise time to show regular season data
                    // Also we only support post season matches for the first round.
                    boolean hasPostSeason = umbrella.teamStandings.postSeasonRounds != null && umbrella.teamStandings.postSeasonRounds.size() != 0;
                    // Worked cases: MLB always uses teamSchedule; NHL with no post-season rounds
                    // uses teamSchedule; NHL with two rounds uses only the first round's
                    // fullMatches.
                    if (!hasPostSeason || League.MLB.equals(league)) {
                        matchArray = umbrella.teamStandings.teamSchedule;
                    } else if (umbrella.teamStandings.postSeasonRounds != null && umbrella.teamStandings.postSeasonRounds.size() != 0) {
                        matchArray = umbrella.teamStandings.postSeasonRounds.get(0).fullMatches;
                    }
                }

                // A common bounds check for every non-live path. For example, matchIndex 3 in a
                // list of 3 matches is rejected, while 2 selects the last match.
                if (matchArray != null && matchIndex >= 0 && matchIndex < matchArray.size()) {
                    matchData = matchArray.get(matchIndex).matchData;
                    gameStatistics = matchData.detailedScore;
                    matchDetailsUrl = matchData.matchDetailsUrl;
                }
            }
        }
    }

    @Override
    protected final void markLoaded() {
        dataLoaded = false;
        MatchData matchData = getMatchData();
        if (matchData != null) {
            if (matchData.matchId != null && !matchData.matchId.isEmpty() && matchData.gameState != null
                    && (GameStatus.IN_PROGRESS.equals(matchData.gameState) || GameStatus.SCHEDULED.equals(matchData.gameState))) {
                // Refresh running or upcoming games once a minute
                refreshHandler.removeCallbacksAndMessages(null);
                // 1000 * 60 ms is 60,000 ms, one minute. Earlier pending callbacks were removed
                // just above, so repeated loads do not stack refreshes.
                refreshHandler.postDelayed(new GameRefreshTask(this), (1000 * 60));
            }
        }
        // The base class is notified only after the refresh has been scheduled.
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
    protected final Collection<Integer> listTabIndexes() {
        // Returns the tab numbers that getTabId and createDomain accept: 1 alone for a match with
        // no data, no state, or a scheduled or postponed state, otherwise 0 and 2.
        MatchData matchData = getMatchData();
        // If we have no game data, a spoiler tab really is a bad choice of default.
        if (matchData == null || (matchData.gameState == null) ||
                GameStatus.SCHEDULED.equals(matchData.gameState) ||
                GameStatus.POSTPONED.equals(matchData.gameState)) {
            // If we have no description, stick to the overview.
            return Arrays.asList(1);
        } else {
            return Arrays.asList(0, 2);
        }
    }

    @Override
    protected final String getTabId(int location) {
        // Any number other than 0, 1 or 2 throws, so listTabIndexes must return only these.
        switch (location) {
        case 0:
            return getString(R.string.sports_score_tab);
        case 1:
            return getString(R.string.sports_overview_tab);
        case 2:
            return getString(R.string.sports_recap_tab);
        default:
            throw new IllegalArgumentException("Unrecognized tab ID " + location);
        }
    }

    @Override
    protected final DomainFragment createDomain(int location) {
        Bundle bundle = new Bundle();

        switch (location) {
        case 1:
            // Tab 1 sets the overview flag and falls through, so tabs 0 and 1 use the same
            // fragment class and differ only by this bundle entry.
            bundle.putBoolean(SportsGameScoreFragment.EXTRA_IS_OVERVIEW, true);
            // fall through
        case 0:
            return DomainActionHandler.createFragment(SportsGameScoreFragment.class, null, bundle);
        case 2:
            // The recap class depends on the league. For example, NBA gives
            // BasketballRecapFragment, while a null or other league reaches the throw below.
            League l = resolveLeague();
            if (League.MLB.equals(l))
                return createFromExtras(MlbRecapFragment.class);
            else if (League.NHL.equals(l))
                return createFromExtras(HockeyRecapFragment.class);
            else if (League.NBA.equals(l))
                return createFromExtras(BasketballRecapFragment.class);
            throw new IllegalStateException("Unknown league for tab ID " + location);
        default:
            throw new IllegalStateException("Invalid tab ID " + location);
        }
    }

    /**
     * Called from onResume and by GameRefreshTask. It sends a single fetch for the current match.
     */
    protected final void refresh() {
        DelegateClient networkClient = DelegateClient.getInstance(this);
        GameFetchTask fetchTask = new GameFetchTask(this, networkClient);

        // Without match data there is no matchId to fetch, so nothing is requested.
        MatchData matchData = getMatchData();
        // The fetch task above is created before this check, but it runs only when a match exists.
        if (matchData == null) {
            return;
        }
        MatchInput matchInput = new MatchInput(matchData.matchId, resolveLeague());
        // The task reads element 0 of this array as its MatchInput.
        fetchTask.execute(new MatchInput[]{matchInput});
    }

    private League resolveLeague() {
        ensureDataLoaded();
        return this.league;
    }

    @Override
    public final MatchData getMatchData() {
        ensureDataLoaded();
        return this.matchData;
    }

    @Override
    public final String getMatchDetailsUrl() {
        ensureDataLoaded();
        return this.matchDetailsUrl;
    }

    @Override
    public final League getLeague() {
        ensureDataLoaded();
        return this.league;
    }

    @Override
    public final GameStatistics getStatistics() {
        ensureDataLoaded();
        return this.gameStatistics;
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending one-minute refresh, so none fires while the screen is paused.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips exactly one resume, the first after creation or after a new intent, and fetches on
        // every later resume.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            refresh();
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // The new intent's data has just arrived, so the resume that follows does not need to
        // fetch it again.
        skipNextResume = true;
    }
}
