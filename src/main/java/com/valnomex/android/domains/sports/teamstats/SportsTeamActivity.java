/*
 * Shows one team, or a league-wide MLB standings view, as a set of tabs built from a single sports
 * service response. requestTeamInfo starts a SportsUmbrellaTask from the intent extras, and that
 * task hands the response back to this activity. Each data getter calls ensureDataLoaded, which
 * parses the team standings into fields and caches them until markLoaded clears the flag.
 * listTabIndexes picks the tab indexes from that data, getTabId and createDomain turn each index
 * into a title and a fragment, and markLoaded selects the tab the server asked for, once. As a
 * SportsListSource the activity also gives its fragments the game list and the league.
 */
package com.valnomex.android.domains.sports.teamstats;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.SportsGamesListFragment;
import com.valnomex.android.domains.sports.SportsListSource;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.sports.FocusTab;
import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.PostSeasonRound;
import org.valnomex.service.sports.SportsUmbrellaInput;
import org.valnomex.service.sports.TeamStandingsOutput;

public class SportsTeamActivity extends MetroActivity implements SportsListSource {
    static final String TAG = SportsTeamActivity.class.getSimpleName();

    private FocusTab focusTab;
    private League league;
    /**
     * Set to -1 when the response names no team; listTabIndexes then leaves out the team info tab
     * 0.
     */
    private int requestedTeamIndex;
    private List<PostSeasonRound> postSeasonRounds;
    private List<FullMatchData> teamSchedule;
    private boolean isPlayoffsAvailable;
    /**
     * A null value in the response becomes 0; in the league-wide MLB view, 1 selects the American
     * standings tab and any other value selects the National one.
     */
    private int requestedStandingIndex;
    /**
     * Name of the first post-season round with its first letter upper-cased, used as the header of
     * the team playoffs tab.
     */
    private String playoffsHeader;

    /**
     * True while the fields above hold the parsed current response; markLoaded clears it so the
     * next getter parses the response again.
     */
    private boolean standingsLoaded;
    /**
     * Limits the server-requested tab selection in markLoaded to one time per activity instance,
     * even when later responses arrive.
     */
    private boolean autoSelectPending;
    
    public SportsTeamActivity() {
        league = null;
        requestedTeamIndex = -1;
        postSeasonRounds = null;
        teamSchedule = null;
        isPlayoffsAvailable = false;
        requestedStandingIndex = 0;
        playoffsHeader = "";
        
        standingsLoaded = false;
        autoSelectPending = true;
    }
    
    /**
     * requestTeamInfo does nothing if either the team name extra or the League extra is missing.
     */
    @Override
    protected final void onStartWithoutResponse() {
        super.onStartWithoutResponse();

        // Fetch the team named in the incoming extras.
        requestTeamInfo(
                getIntent().getStringExtra("SportsTeamActivity.EXTRA_TEAM_TO_FETCH"),
                (League) getIntent().getSerializableExtra("SportsTeamActivity.EXTRA_TEAM_TO_LEAGUE"));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // See onStartWithoutResponse
        requestTeamInfo(
                getIntent().getStringExtra("SportsTeamActivity.EXTRA_TEAM_TO_FETCH"),
                (League) getIntent().getSerializableExtra("SportsTeamActivity.EXTRA_TEAM_TO_LEAGUE"));
    }
    
    /**
     * Each data getter calls this first, so the response is parsed once and the cached fields are
     * reused until markLoaded resets standingsLoaded.
     */
    private void ensureDataLoaded() {
        if (standingsLoaded) return;
        standingsLoaded = true;
        final TeamStandingsOutput teamStandings =
                SportsTeamUtils.parseUmbrellaOutput(((DomainActivity) this).response).teamStandings;
        
        // Null indices get the constructor defaults: -1 means no particular team and 0 means the
        // first standing.
        requestedTeamIndex = teamStandings.requestedTeamIndex == null ? -1 : teamStandings.requestedTeamIndex;
        requestedStandingIndex = teamStandings.requestedStandingIndex == null ? 0 : teamStandings.requestedStandingIndex;

        league = teamStandings.league;
        // Playoffs are never offered for MLB; other leagues get them only when there is at least
        // one post-season round. For example, NHL with two rounds gives true, and MLB with two
        // rounds gives false.
        isPlayoffsAvailable =
                !(League.MLB.equals(league)) && teamStandings.postSeasonRounds != null && teamStandings.postSeasonRounds.size() != 0;
        postSeasonRounds = teamStandings.postSeasonRounds;
        teamSchedule = teamStandings.teamSchedule;
        focusTab = teamStandings.focusTabForTeam;
        
        // The header comes from round 0, so "quarterfinals" becomes "Quarterfinals" and an empty
        // name stays empty. With no rounds the header keeps its earlier value.
        if (postSeasonRounds != null && postSeasonRounds.size() > 0) {
            final String roundName = postSeasonRounds.get(0).roundName;
            if (roundName.length() != 0) {
                playoffsHeader = roundName.substring(0, 1).toUpperCase() + roundName.substring(1);
            } else {
                playoffsHeader = roundName;
            }
        }
    }
    
    /**
     * The flag is cleared before the superclass runs, so any getter called from this point on
     * reads the response that was just stored.
     */
    @Override
    protected final void markLoaded() {
        standingsLoaded = false;
        super.markLoaded();
        
        // Check if any tabs should be selected, according to the server's instructions:
        if (autoSelectPending && getFocusTab() != null) {
            autoSelectPending = false;
            switch (getFocusTab()) {
                case TEAM:
                    selectTab(0);
                    break;
                case SCHEDULE:
                    selectTab(2);
                    break;
                case PLAYOFF:
                    selectTab(1);
                    break;
                case STANDINGS:
                    // This matches listTabIndexes: an MLB request with no team has no tab 3, so a
                    // standing index of 1 picks tab 5 and any other value picks tab 4.
                    if (League.MLB.equals(getLeague(0)) && getRequestedTeamIndex() < 0) {
                        if (getRequestedStandingIndex() == 1) {
                            selectTab(5);
                        } else {
                            selectTab(4);
                        }
                    } else {
                        selectTab(3);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.sports_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_sports);
    }

    /**
     * Examples: MLB with no team gives [4, 5]; an NHL team with matches in its first post-season
     * round gives [0, 1, 3]; an MLB team with games gives [0, 2, 3]; a non-MLB request with no
     * team and no games gives [3].
     */
    @Override
    protected final Collection<Integer> listTabIndexes() {
        // List of supported tabs.
        // Index refers to createDomain(int).
        final List<Integer> tabs;
        final int requestedIndex = getRequestedTeamIndex();
        if (requestedIndex == -1 && League.MLB.equals(getLeague(0))) {
            tabs = Arrays.asList(4, 5);
        } else {
            tabs = new ArrayList<Integer>();

            if (requestedIndex >= 0) {
                // Fetching info about an existing, valid team.
                tabs.add(0);
            }
            
            // getGames returns the first playoff round's matches when playoffs apply and the team
            // schedule otherwise, so at most one of tab 1 or tab 2 appears, and only when that
            // list is non-empty.
            final List<FullMatchData> matchList = getGames(0);
            if (matchList != null && matchList.size() > 0) {
                if (isPlayoffsAvailable()) {
                    tabs.add(1);
                } else {
                    tabs.add(2);
                }
            }
    
            tabs.add(3);
        }
        return tabs;
    }

    /**
     * Any index outside 0 to 5 throws, and listTabIndexes only returns indexes inside that range.
     */
    @Override
    protected final String getTabId(final int tabIndex) {
        // See listTabIndexes.
        final String id;
        switch (tabIndex) {
            case 0:
                id = getString(R.string.sports_team_info_tab);
                break;
            case 1:
                id = getString(R.string.sports_playoffs_tab);
                break;
            case 2:
                id = getString(R.string.sports_schedule_tab);
                break;
            case 3:
                id = getString(R.string.sports_standings_tab);
                break;
            case 4:
                id = getString(R.string.sports_national_standings_tab);
                break;
            case 5:
                id = getString(R.string.sports_american_standings_tab);
                break;
            default:
                throw new IllegalStateException("Invalid tab ID " + tabIndex);
        }
        return id;
    }

    @Override
    protected final DomainFragment createDomain(final int index) {
        final android.os.Bundle args = new android.os.Bundle();
        final League l = getLeague(0);
        final DomainFragment fragment;
        switch (index) {
            case 0: // Info tab.
                fragment = createFromExtras(SportsTeamFragment.class);
                break;
            case 1:
                // Only a request for a particular team gets the team playoffs flag and header.
                // ensureDataLoaded runs first so that playoffsHeader matches the current response.
                if (getRequestedTeamIndex() >= 0) {
                    // Specialized playoffs tab for teams.
                    args.putBoolean("SportsListOfGamesFragment.EXTRA_IS_TEAM_PLAYOFFS_TAB", true);
                    ensureDataLoaded();
                    args.putString("SportsListOfGamesFragment.EXTRA_IS_TEAM_PLAYOFFS_TAB_HEADER", playoffsHeader);
                }
                // Same as schedule...
            case 2:
                // Schedule tab.
                args.putBoolean("SportsListOfGamesFragment.EXTRA_SHOW_DATE_IN_LIST_ITEMS",true);
                // Tab 1 falls through to this case, so its args carry the playoffs entries and the
                // show-date flag, and it gets the same games list fragment.
                fragment = DomainActionHandler.createFragment(SportsGamesListFragment.class, null, args);
                break;
            case 3:
                // Standings tab.
                if (League.NHL.equals(l)) {
                    // NHL uses its own standings fragment and extra key; NBA and MLB share one
                    // fragment and key. Each uses the requested standing index.
                    args.putInt("SportsTeamNhlStandingsFragment.EXTRA_STANDINGS_INDEX", getRequestedStandingIndex());
                    fragment = DomainActionHandler.createFragment(NhlStandingsAdapter.class, null, args);
                } else if (League.NBA.equals(l)) {
                    args.putInt("SportsTeamMlbStandingsFragment.EXTRA_STANDINGS_INDEX", getRequestedStandingIndex());
                    fragment = DomainActionHandler.createFragment(NbaMlbStandingsAdapter.class, null, args);
                } else if (League.MLB.equals(l)) {
                    args.putInt("SportsTeamMlbStandingsFragment.EXTRA_STANDINGS_INDEX", getRequestedStandingIndex());
                    fragment = DomainActionHandler.createFragment(NbaMlbStandingsAdapter.class, null, args);
                } else {
                    // Any other league is logged and falls back to the NHL standings fragment.
                    Log.e(TAG, "Unknown league provided by platform");
                    fragment = DomainActionHandler.createFragment(NhlStandingsAdapter.class, null, args);
                }
                break;
            case 4:
                // National standings tab.
                args.putInt("SportsTeamMlbStandingsFragment.EXTRA_STANDINGS_INDEX", 0);
                // Tabs 4 and 5 fix the standings index at 0 and 1 and ignore the requested index.
                fragment = DomainActionHandler.createFragment(NbaMlbStandingsAdapter.class, null, args);
                break;
            case 5:
                // American standings tab.
                args.putInt("SportsTeamMlbStandingsFragment.EXTRA_STANDINGS_INDEX", 1);
                fragment = DomainActionHandler.createFragment(NbaMlbStandingsAdapter.class, null, args);
                break;
            default:
                throw new IllegalStateException("Invalid tab ID " + index);
        }

        return fragment;
    }

    private FocusTab getFocusTab() {
        ensureDataLoaded();
        return focusTab;
    }

    private int getRequestedTeamIndex() {
        ensureDataLoaded();
        return requestedTeamIndex;
    }

    private int getRequestedStandingIndex() {
        ensureDataLoaded();
        return requestedStandingIndex;
    }

    /**
     * spreadIndex is ignored. When playoffs apply the result is the first round's matches, or null
     * if there are no rounds; otherwise it is the team schedule, which may itself be null.
     */
    @Override
    public final List<FullMatchData> getGames(final int spreadIndex) {
        ensureDataLoaded();
        if (isPlayoffsAvailable()) {
            ensureDataLoaded();
            final List<PostSeasonRound> rounds = postSeasonRounds;
            return rounds == null || rounds.size() == 0 ? null : rounds.get(0).fullMatches;
        } else {
            ensureDataLoaded();
            return teamSchedule;
        }
    }

    private boolean isPlayoffsAvailable() {
        ensureDataLoaded();
        return isPlayoffsAvailable;
    }

    @Override
    public final League getLeague(final int spreadIndex) {
        ensureDataLoaded();
        return league;
    }

    /**
     * Always 0, which matches getGames and getLeague, since both ignore their spread index.
     */
    @Override
    public final int getSpreadIndex(final int dateIndex) {
        return 0;
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.domain_tile_sports;
    }

    /**
     * When both values are present, this calls onBeforeRequest and runs a SportsUmbrellaTask for
     * the SPORTS_TEAM_INFO subdomain. The task's onResult passes an OK response back to this
     * activity.
     */
    private void requestTeamInfo(final String team, final League league) {
        if (team != null && league != null) {
            onBeforeRequest();
            
            final DelegateClient client = DelegateClient.getInstance(this);
            final SportsUmbrellaTask task =
                    new SportsUmbrellaTask(this, client);
            
            final SportsUmbrellaInput sportsInput = new SportsUmbrellaInput();
            sportsInput.subdomain = "SPORTS_TEAM_INFO";
            // The team is sent as its name with ":0" appended, so "Sharks" becomes "Sharks:0".
            sportsInput.teamNames = Arrays.asList(team + ":0");
            sportsInput.league = Arrays.asList(league);
            
            task.execute(new SportsUmbrellaInput[]{sportsInput});
        }
    }
    
}
