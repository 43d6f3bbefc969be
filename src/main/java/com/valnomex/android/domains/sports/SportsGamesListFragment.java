/*
 * Fills a list of game rows, each built from a FullMatchData. getItems reads the fragment
 * arguments and asks the hosting activity, which must implement SportsListSource, for the games,
 * league and spread index of one match-data id. bindView then fills each row through the
 * GameItemViewHolder that createTag built. The league, spread index and playoffs header fields are
 * set only in getItems, so onItemSelected, createSelection and getHeaderView use whatever the last
 * getItems call stored, or the field defaults if it has not run.
 */
package com.valnomex.android.domains.sports;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.gamedetail.SportsGameActivity;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;

import org.joda.time.DateTime;
import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.SportsGamesListSelection;
import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.GameStatus;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.MatchData;
import org.valnomex.service.sports.TeamInfo;

public class SportsGamesListFragment extends BaseListFragment {
    protected static final String logTag = SportsGamesListFragment.class.getSimpleName();
    /**
     * Defaults to NHL until getItems replaces it with the host's league. It is sent to
     * SportsGameActivity and used as the league string in the analytics selection.
     */
    private League league = League.NHL;
    /**
     * Taken from the host in getItems and passed with the tapped position, so the game screen
     * receives both the spread index and the match position.
     */
    private int gameSpreadIndex = 0;
    private boolean showStartDate = false;
    private boolean playoffsTab = false;
    /**
     * getString returns null when the argument is absent, which is why getHeaderView checks for
     * null as well as empty.
     */
    private String playoffsTabHeader = "";

    @Override
    protected final ListSelection createSelection(Object item, int position) {
        // Items come from getItems, so each one is a FullMatchData.
        return buildListSelection((FullMatchData) item, position);
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        // The extra keys are literal strings and must match the keys SportsGameActivity reads.
        Intent intent = DomainActionHandler.createDomainIntent(SportsGameActivity.class, getActivity(), getResponse());
        intent.putExtra("SportsGameActivity.EXTRA_LEAGUE", league);
        intent.putExtra("SportsGameActivity.EXTRA_MATCH_DATA_INDEX", position);
        intent.putExtra("SportsGameActivity.EXTRA_GAMESPREAD_INDEX", gameSpreadIndex);
        startActivity(intent);
    }

    @Override
    public final void bindView(View view, Object item, int position) {
        // Stays null when the match has no UTC start time.
        DateTime startTime;
        FullMatchData fullMatchData = (FullMatchData) item;
        MatchData matchData = fullMatchData.matchData;
        // With no match data or game state the row is not touched at all, so nothing on it is
        // reset.
        if (matchData == null || matchData.gameState == null) {
            Log.w(logTag, "MatchData null for list item");
        } else {
            boolean showGameState = false;
            // The tag is expected to be the holder that createTag built for this row.
            GameItemViewHolder viewHolder = (GameItemViewHolder) view.getTag();
            // Every optional status view is hidden first, so a reused row drops whatever a
            // previous game's state showed, and each branch below then shows only its own views.
            // Null entries, for views missing from the layout, are skipped.
            View[] arrayOfView = new View[] {
                viewHolder.gameStateText,
                viewHolder.live,
                viewHolder.gameStarts,
                viewHolder.gameStarts,
                viewHolder.gameStartTime,
                viewHolder.gamePostponed,
                viewHolder.playoffInfo,
                viewHolder.scoreBox };
            if (arrayOfView.length != 0) {
                for (View resetView : arrayOfView) {
                    if (resetView == null) {
                        continue;
                    }
                    resetView.setVisibility(View.GONE);
                }
            }
            boolean timeTBD = matchData.timeTBD;
            // scoreInfo is read here without a null check, unlike matchData and gameState.
            String gameState = matchData.scoreInfo.currSegment;
            String timeRemaining = matchData.scoreInfo.timeRemaining;
            String seriesStatus = fullMatchData.seriesStatus;
            Integer awayGameWinsInt = fullMatchData.currAwayTeamSeriesPoints;
            Integer homeGameWinsInt = fullMatchData.currHomeTeamSeriesPoints;
            TeamInfo awayTeamInfo = matchData.scoreInfo.awayTeam;
            TeamInfo homeTeamInfo = matchData.scoreInfo.homeTeam;
            if (matchData.utcStartTime == null) {
                startTime = null;
            } else {
                startTime = new DateTime(matchData.utcStartTime);
            }
            viewHolder.awayShortName.setText(awayTeamInfo.teamShortName);
            viewHolder.homeShortName.setText(homeTeamInfo.teamShortName);
            viewHolder.awayIcon.setImageResource(
                SportsTeamUtils.getLogoResourceId(getActivity(), awayTeamInfo.logoUrl));
            viewHolder.homeIcon.setImageResource(
                SportsTeamUtils.getLogoResourceId(getActivity(), homeTeamInfo.logoUrl));
            // The date is shown only when the arguments ask for it and a start time is known. A
            // game today reads "TODAY"; any other day gets the weekday date.
            if (showStartDate && startTime != null) {
                viewHolder.gameStartDate.setVisibility(View.VISIBLE);
                if (DateTimeFormats.isToday(startTime.getMillis())) {
                    ((TextView) view.findViewById(
                            R.id.sports_league_game_item_game_start_date)).setText("TODAY");
                }
                else {
                    ((TextView) view.findViewById(
                            R.id.sports_league_game_item_game_start_date)).setText(
                            DateTimeFormats.formatWeekdayDate(startTime.getMillis()));
                }
            }
            else {
                viewHolder.gameStartDate.setVisibility(View.GONE);
            }
            // Only FINISHED and IN_PROGRESS set showGameState, so only those two states show the
            // score box. Any unlisted state shows just the team names and logos.
            if (GameStatus.FINISHED.equals(matchData.gameState)) {
                showGameState = true;
                viewHolder.gameStateText.setVisibility(View.VISIBLE);
                if (fullMatchData.seriesGameNum == null) {
                    viewHolder.gameStateText.setText(gameState);
                }
                else {
                    // For example, segment text "FINAL" in series game 3 gives "FINAL (GAME 3)".
                    viewHolder.gameStateText.setText(String.format("%s (GAME %d)", gameState,
                        fullMatchData.seriesGameNum));
                }
            }
            else if (GameStatus.IN_PROGRESS.equals(matchData.gameState)) {
                showGameState = true;
                viewHolder.gameStateText.setVisibility(View.VISIBLE);
                // For example, a segment of "3rd" with "5:12" remaining shows "3rd 5:12".
                viewHolder.gameStateText.setText(gameState + " " + timeRemaining);
                viewHolder.live.setVisibility(View.VISIBLE);
                if (fullMatchData.seriesGameNum == null) {
                    viewHolder.live.setText(String.format("In Progress"));
                }
                else {
                    viewHolder.live.setText(String.format("In Progress (Game %d)",
                        fullMatchData.seriesGameNum));
                }
            }
            else if (GameStatus.SCHEDULED.equals(matchData.gameState)) {
                // A scheduled game shows the start label and time but no scores.
                viewHolder.gameStarts.setVisibility(View.VISIBLE);
                if (fullMatchData.seriesGameNum == null) {
                    viewHolder.gameStarts.setText(String.format("GAME STARTS"));
                }
                else {
                    viewHolder.gameStarts.setText(String.format("GAME %d STARTS",
                        fullMatchData.seriesGameNum));
                }
                viewHolder.gameStartTime.setVisibility(View.VISIBLE);
                // When the time is known it is formatted from startTime, and a game with no UTC
                // start time shows "TBD".
                if (timeTBD || startTime == null) {
                    viewHolder.gameStartTime.setText("TBD");
                } else {
                    viewHolder.gameStartTime.setText(DateTimeFormats.formatTime(getActivity(), startTime.getMillis()));
                }
            }
            else if (GameStatus.POSTPONED.equals(matchData.gameState)) {
                showGameState = false;
                // The start date is hidden even when showStartDate displayed it above, so a
                // postponed row shows only "GAME POSTPONED".
                viewHolder.gameStartDate.setVisibility(View.GONE);
                viewHolder.gameStartTime.setVisibility(View.GONE);
                viewHolder.gamePostponed.setVisibility(View.VISIBLE);
                viewHolder.gamePostponed.setText("GAME POSTPONED");
            }
            if (showGameState) {
                viewHolder.scoreBox.setVisibility(View.VISIBLE);
                // A team with null points is shown as "0".
                viewHolder.homeScore.setText(
                    homeTeamInfo.points == null ? "0"
                        : homeTeamInfo.points.toString());
                viewHolder.awayScore.setText(
                    awayTeamInfo.points == null ? "0"
                        : awayTeamInfo.points.toString());
            }
            // The series line appears only when both teams' series points are present, and it
            // shows the seriesStatus text unchanged.
            if (awayGameWinsInt != null && homeGameWinsInt != null) {
                viewHolder.playoffInfo.setVisibility(View.VISIBLE);
                viewHolder.playoffInfo.setText(seriesStatus);
            }
        }
    }

    @Override
    public final Object createTag(View view) {
        // Each child view is looked up once per row layout, so bindView does not need to search
        // the layout again.
        GameItemViewHolder viewHolder = new GameItemViewHolder();
        viewHolder.awayShortName = (TextView) view.findViewById(
            R.id.sports_league_game_item_away_shortname);
        viewHolder.homeShortName =
            (TextView) view.findViewById(R.id.sports_league_game_item_home_shortname);
        viewHolder.gameStateText =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_state_text);
        viewHolder.live = (TextView) view.findViewById(R.id.sports_league_game_item_live);
        viewHolder.gameStarts =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_starts);
        viewHolder.awayScore = (TextView) view.findViewById(R.id.sports_league_game_item_away_score);
        viewHolder.homeScore = (TextView) view.findViewById(R.id.sports_league_game_item_home_score);
        viewHolder.gameStartTime =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_start_time);
        viewHolder.gamePostponed =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_postponed);
        viewHolder.gameStartDate =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_start_date);
        viewHolder.playoffInfo =
            (TextView) view.findViewById(R.id.sports_league_game_item_game_playoff_info);
        viewHolder.awayIcon = (ImageView) view.findViewById(R.id.sports_league_game_item_away_icon);
        viewHolder.homeIcon = (ImageView) view.findViewById(R.id.sports_league_game_item_home_icon);
        viewHolder.scoreBox = (ViewGroup) view.findViewById(R.id.sports_league_game_item_score_box);
        return viewHolder;
    }

    @Override
    public final int getLayoutResource() {
        // This layout must contain every id that createTag looks up.
        return R.layout.sports_league_game_item;
    }

    @Override
    public final List<FullMatchData> getItems() {
        // Stays null when the host activity is not a SportsListSource.
        List<FullMatchData> games = null;
        if (getActivity() instanceof SportsListSource) {
            // When the id argument is absent, -1 is passed to the host as the slot.
            int matchDataId = getArguments().getInt("SportsListOfGamesFragment.EXTRA_MATCH_DATA_ID", -1);
            showStartDate = getArguments()
                .getBoolean("SportsListOfGamesFragment.EXTRA_SHOW_DATE_IN_LIST_ITEMS", false);
            playoffsTab = getArguments()
                .getBoolean("SportsListOfGamesFragment.EXTRA_IS_TEAM_PLAYOFFS_TAB", false);
            playoffsTabHeader = getArguments()
                .getString("SportsListOfGamesFragment.EXTRA_IS_TEAM_PLAYOFFS_TAB_HEADER");
            SportsListSource listener = (SportsListSource) getActivity();
            league = listener.getLeague(matchDataId);
            gameSpreadIndex = listener.getSpreadIndex(matchDataId);
            // All three calls use the same slot, so the league and spread index describe the same
            // games.
            games = listener.getGames(matchDataId);
        }
        return games;
    }

    @Override
    public final View getFooterView() {
        // A new footer view is inflated on every call.
        return View.inflate(getActivity(), R.layout.overscroll, null);
    }

    private ListSelection buildListSelection(FullMatchData fullMatchData, int position) {
        ListSelection listSelection;
        // A null anywhere in the chain, such as a missing team, throws. The catch then falls back
        // to a selection that carries only the position.
        try {
            listSelection =
                new SportsGamesListSelection(position, league.toString(),
                    fullMatchData.matchData.scoreInfo.homeTeam.teamName,
                    fullMatchData.matchData.scoreInfo.awayTeam.teamName,
                    fullMatchData.matchData.utcStartTime);
        } catch (Exception e) {
            listSelection = new ListSelection(position);
        }
        return listSelection;
    }

    @Override
    public final View getHeaderView() {
        View header;

        // The playoffs header is used only on a playoffs tab that has non-empty text. Otherwise
        // the base class header is returned.
        if (playoffsTab && playoffsTabHeader != null && !playoffsTabHeader.isEmpty()) {
            header = View.inflate(getActivity(), R.layout.sports_team_playoffs_fragment_header, null);
            ((TextView) header.findViewById(R.id.sports_team_playoffs_fragment_header_series_info))
                .setText(playoffsTabHeader);
        } else {
            header = super.getHeaderView();
        }
        return header;
    }

}
