/*
 * Fills a game-detail screen with one game's header and box score. onCreate copies the match data,
 * statistics, league and details URL from the host activity, plus an overview flag from the
 * fragment arguments, and onCreateView then builds the view from those fields. The box score is a
 * grid of three rows (titles, home, away) with fourteen cells each. The three static maps turn a
 * column index into view ids, and setRow, setCellWeights and hideCells address whole columns by
 * that index. League totals take the lowest indices and game segments fill the cells after them.
 * Overview mode shows win-loss records and a clickable preview instead of live scores, and each
 * team area opens a team screen through TeamLinkClickListener.
 */
package com.valnomex.android.domains.sports.gamedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.sports.SportsGameInfo;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnomex.service.sports.GameStatistics;
import org.valnomex.service.sports.GameStatus;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.MatchData;
import org.valnomex.service.sports.SimpleGameSegment;

/**
 * Suppresses the lint hint to replace the Integer-keyed HashMaps below with SparseArray.
 */
@SuppressLint("UseSparseArrays")
public class SportsGameScoreFragment extends DomainFragment {
    /**
     * Column index 0 to 13 mapped to the view id of that cell in the titles row. The home and away
     * maps use the same keys, so one index addresses a whole column. An index outside 0 to 13
     * returns null, which throws when unboxed for findViewById.
     */
    private static Map<Integer, Integer> titleCellIds = new HashMap<Integer, Integer>();
    private static Map<Integer, Integer> homeCellIds = new HashMap<Integer, Integer>();
    private static Map<Integer, Integer> awayCellIds = new HashMap<Integer, Integer>();
    /**
     * Argument key read in onCreate. True selects overview mode, and an absent key means false.
     */
    public static String EXTRA_IS_OVERVIEW = "SportsGameScoreFragment.EXTRA_IS_OVERVIEW";

    private GameStatistics gameStats;
    private MatchData matchData;
    /**
     * Package-private so TeamLinkClickListener can read it when a team is clicked.
     */
    League league;
    private boolean overview = false;
    /**
     * Used only in overview mode, where a non-empty value makes the game preview open it on click.
     */
    private String matchDetailsUrl;

    static {
        // The loop in onCreateView and hideCells both take their bounds from titleCellIds.size(),
        // so every index registered here must also exist in the home and away maps.
        titleCellIds.put(0, R.id.sports_game_score_fragment_boxscore_titles_cell_0);
        titleCellIds.put(1, R.id.sports_game_score_fragment_boxscore_titles_cell_1);
        titleCellIds.put(2, R.id.sports_game_score_fragment_boxscore_titles_cell_2);
        titleCellIds.put(3, R.id.sports_game_score_fragment_boxscore_titles_cell_3);
        titleCellIds.put(4, R.id.sports_game_score_fragment_boxscore_titles_cell_4);
        titleCellIds.put(5, R.id.sports_game_score_fragment_boxscore_titles_cell_5);
        titleCellIds.put(6, R.id.sports_game_score_fragment_boxscore_titles_cell_6);
        titleCellIds.put(7, R.id.sports_game_score_fragment_boxscore_titles_cell_7);
        titleCellIds.put(8, R.id.sports_game_score_fragment_boxscore_titles_cell_8);
        titleCellIds.put(9, R.id.sports_game_score_fragment_boxscore_titles_cell_9);
        titleCellIds.put(10, R.id.sports_game_score_fragment_boxscore_titles_cell_10);
        titleCellIds.put(11, R.id.sports_game_score_fragment_boxscore_titles_cell_11);
        titleCellIds.put(12, R.id.sports_game_score_fragment_boxscore_titles_cell_12);
        titleCellIds.put(13, R.id.sports_game_score_fragment_boxscore_titles_cell_13);

        homeCellIds.put(0, R.id.sports_game_score_fragment_boxscore_home_cell_0);
        homeCellIds.put(1, R.id.sports_game_score_fragment_boxscore_home_cell_1);
        homeCellIds.put(2, R.id.sports_game_score_fragment_boxscore_home_cell_2);
        homeCellIds.put(3, R.id.sports_game_score_fragment_boxscore_home_cell_3);
        homeCellIds.put(4, R.id.sports_game_score_fragment_boxscore_home_cell_4);
        homeCellIds.put(5, R.id.sports_game_score_fragment_boxscore_home_cell_5);
        homeCellIds.put(6, R.id.sports_game_score_fragment_boxscore_home_cell_6);
        homeCellIds.put(7, R.id.sports_game_score_fragment_boxscore_home_cell_7);
        homeCellIds.put(8, R.id.sports_game_score_fragment_boxscore_home_cell_8);
        homeCellIds.put(9, R.id.sports_game_score_fragment_boxscore_home_cell_9);
        homeCellIds.put(10, R.id.sports_game_score_fragment_boxscore_home_cell_10);
        homeCellIds.put(11, R.id.sports_game_score_fragment_boxscore_home_cell_11);
        homeCellIds.put(12, R.id.sports_game_score_fragment_boxscore_home_cell_12);
        homeCellIds.put(13, R.id.sports_game_score_fragment_boxscore_home_cell_13);

        awayCellIds.put(0, R.id.sports_game_score_fragment_boxscore_away_cell_0);
        awayCellIds.put(1, R.id.sports_game_score_fragment_boxscore_away_cell_1);
        awayCellIds.put(2, R.id.sports_game_score_fragment_boxscore_away_cell_2);
        awayCellIds.put(3, R.id.sports_game_score_fragment_boxscore_away_cell_3);
        awayCellIds.put(4, R.id.sports_game_score_fragment_boxscore_away_cell_4);
        awayCellIds.put(5, R.id.sports_game_score_fragment_boxscore_away_cell_5);
        awayCellIds.put(6, R.id.sports_game_score_fragment_boxscore_away_cell_6);
        awayCellIds.put(7, R.id.sports_game_score_fragment_boxscore_away_cell_7);
        awayCellIds.put(8, R.id.sports_game_score_fragment_boxscore_away_cell_8);
        awayCellIds.put(9, R.id.sports_game_score_fragment_boxscore_away_cell_9);
        awayCellIds.put(10, R.id.sports_game_score_fragment_boxscore_away_cell_10);
        awayCellIds.put(11, R.id.sports_game_score_fragment_boxscore_away_cell_11);
        awayCellIds.put(12, R.id.sports_game_score_fragment_boxscore_away_cell_12);
        awayCellIds.put(13, R.id.sports_game_score_fragment_boxscore_away_cell_13);

    }

    /**
     * The cast of getActivity() throws ClassCastException unless the host activity implements
     * SportsGameInfo. The fragment must also be created with an arguments bundle, because
     * getBoolean is called on it directly. This runs before onCreateView, which reads only the
     * fields copied here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SportsGameInfo gameInfo = (SportsGameInfo) getActivity();
        this.matchData = gameInfo.getMatchData();
        this.matchDetailsUrl = gameInfo.getMatchDetailsUrl();
        this.gameStats = gameInfo.getStatistics();
        this.league = gameInfo.getLeague();

        Bundle extras = getArguments();
        this.overview = extras.getBoolean(EXTRA_IS_OVERVIEW, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sports_game_score_fragment, null);

        // With no match data, only a placeholder name is written and every other view keeps its
        // layout defaults.
        if (this.matchData == null) {
            TextView homeName = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_home_name);
            homeName.setText("MOCK DATA: MatchData null");
        } else {
            View gamePreview = rootView.findViewById(R.id.sports_game_score_fragment_game_preview);
            // Pregame means the state is IN_PROGRESS but the current segment is named "PREGAME".
            // Because of short-circuiting, currSegment is read only for in-progress games.
            boolean isPreGame = GameStatus.IN_PROGRESS.equals(this.matchData.gameState) && this.matchData.scoreInfo.currSegment.equals("PREGAME");
            // This visibility is provisional: non-overview mode later hides the preview, and
            // overview mode forces it visible when a details URL exists.
            if (GameStatus.SCHEDULED.equals(this.matchData.gameState) || isPreGame) {
                gamePreview.setVisibility(View.VISIBLE);
            }

            ViewGroup boxScore = (ViewGroup)rootView.findViewById(R.id.sports_game_score_fragment_boxscore);
            // Both logo ids are resolved before the branch because the box score and the header
            // each use them.
            int homeTeamLogoResourceId = SportsTeamUtils.getLogoResourceId(getActivity(), this.matchData.scoreInfo.homeTeam.logoUrl);
            int awayTeamLogoResourceId = SportsTeamUtils.getLogoResourceId(getActivity(), this.matchData.scoreInfo.awayTeam.logoUrl);
            // The box score is hidden when there are no statistics, the state is unknown, or the
            // game has not really started (scheduled, postponed or pregame).
            if (isPreGame || this.gameStats == null || this.matchData.gameState == null || GameStatus.SCHEDULED.equals(this.matchData.gameState) || GameStatus.POSTPONED.equals(this.matchData.gameState)) {
                boxScore.setVisibility(View.GONE);
            } else {
                boxScore.setVisibility(View.VISIBLE);
                boxScore.findViewById(R.id.sports_game_score_fragment_boxscore_titles_layout);
                boxScore.findViewById(R.id.sports_game_score_fragment_boxscore_home_layout);
                boxScore.findViewById(R.id.sports_game_score_fragment_boxscore_away_layout);

                // Starts as an empty list, so the segment loop writes nothing for a league without
                // matching stats. startPaddingCount is the first column that segments may use.
                List<SimpleGameSegment> segments = new ArrayList<SimpleGameSegment>();
                int startPaddingCount = 0;
                if ((League.NHL.equals(this.league)) && this.gameStats.hockeyStats != null) {
                    segments = this.gameStats.hockeyStats.periods;
                } else if ((League.NBA.equals(this.league)) && this.gameStats.basketballStats != null) {
                    segments = this.gameStats.basketballStats.quarters;
                } else if ((League.MLB.equals(this.league)) && this.gameStats.baseballStats != null) {
                    segments = this.gameStats.baseballStats.innings;
                }
                // MLB puts E in column 0, H in 1 and R in 2. Column 3 gets no text and weight 1 as
                // a spacer, so innings start at column 4.
                if (League.MLB.equals(this.league) && this.gameStats.baseballStats != null) {
                    startPaddingCount = 4;
                    setRow(boxScore, 2, "R", this.gameStats.baseballStats.hometeamStats.runs, this.gameStats.baseballStats.awayteamStats.runs);
                    setRow(boxScore, 1, "H", this.gameStats.baseballStats.hometeamStats.hits, this.gameStats.baseballStats.awayteamStats.hits);
                    setRow(boxScore, 0, "E", this.gameStats.baseballStats.hometeamStats.errors, this.gameStats.baseballStats.awayteamStats.errors);
                    setCellWeights(rootView, 3, 1.0f);
                } else if (League.NHL.equals(this.league) && this.gameStats.hockeyStats != null) {
                    // NHL puts the total in column 0 and uses column 1 as a blank spacer.
                    // hideCells(6) removes columns 13 down to 8, which leaves columns 2 to 7
                    // visible for six periods.
                    startPaddingCount = 2;
                    setRow(boxScore, 0, "T", this.gameStats.hockeyStats.hometeamTotalPoints, this.gameStats.hockeyStats.awayteamTotalPoints);
                    setCellWeights(rootView, 1, 1.0f);
                    hideCells(rootView, 6);
                } else if (League.NBA.equals(this.league) && this.gameStats.basketballStats != null) {
                    // NBA works like NHL, but column 0 is given weight 6 and hideCells(7) removes
                    // columns 13 to 7. That leaves columns 2 to 6 visible for five quarters.
                    startPaddingCount = 2;
                    setRow(boxScore, 0, "T", this.gameStats.basketballStats.hometeamTotalPoints, this.gameStats.basketballStats.awayteamTotalPoints);
                    setCellWeights(rootView, 1, 1.0f);
                    setCellWeights(rootView, 0, 6.0f);
                    hideCells(rootView, 7);
                }

                // Segments fill the cells after the totals columns, latest segment first
                int numSegments = segments.size();
                // Worked example with MLB and 9 innings: columns 4 to 12 receive list indices 8
                // down to 0 and column 13 stays untouched. With 12 innings, columns 4 to 13 take
                // indices 11 down to 2, so the first two innings are not shown.
                int curIdx = numSegments - 1;
                // Stops when either the columns or the segments run out. In hockey and basketball,
                // extra segments are written into columns already hidden by hideCells.
                for (int count = startPaddingCount; ((count < titleCellIds.size()) && (curIdx >= 0)); count += 1, curIdx -= 1) {
                    ((TextView)boxScore.findViewById(titleCellIds.get(count).intValue())).setText(segments.get(curIdx).segmentName);
                    ((TextView)boxScore.findViewById(homeCellIds.get(count).intValue())).setText(segments.get(curIdx).hometeamPoints);
                    ((TextView)boxScore.findViewById(awayCellIds.get(count).intValue())).setText(segments.get(curIdx).awayteamPoints);
                }

                TextView boxScoreTitle = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_boxscore_title);
                // Heading built from the current segment name and the time remaining, joined by a
                // space.
                boxScoreTitle.setText(this.matchData.scoreInfo.currSegment + " " + this.matchData.scoreInfo.timeRemaining);

                ImageView boxScoreImage = (ImageView)rootView.findViewById(R.id.sports_game_score_fragment_boxscore_home_icon);
                boxScoreImage.setImageResource(homeTeamLogoResourceId);

                boxScoreTitle = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_boxscore_home_shortname);
                boxScoreTitle.setText(this.matchData.scoreInfo.homeTeam.teamShortName);

                boxScoreImage = (ImageView)rootView.findViewById(R.id.sports_game_score_fragment_boxscore_away_icon);
                boxScoreImage.setImageResource(awayTeamLogoResourceId);

                boxScoreTitle = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_boxscore_away_shortname);
                boxScoreTitle.setText(this.matchData.scoreInfo.awayTeam.teamShortName);
            }

            // The header is filled whether or not the box score is visible. City and team name
            // must be non-null for toUpperCase.
            ImageView teamLogo = (ImageView)rootView.findViewById(R.id.sports_game_score_fragment_home_icon);
            teamLogo.setImageResource(homeTeamLogoResourceId);

            TextView teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_home_town);
            teamLabel.setText(this.matchData.scoreInfo.homeTeam.city.toUpperCase());

            teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_home_name);
            teamLabel.setText(this.matchData.scoreInfo.homeTeam.teamName.toUpperCase());

            View homeScore = rootView.findViewById(R.id.sports_game_score_fragment_home_score);
            View awayScore = rootView.findViewById(R.id.sports_game_score_fragment_away_score);
            View homeRecord = rootView.findViewById(R.id.sports_game_score_fragment_home_winloss);
            View awayRecord = rootView.findViewById(R.id.sports_game_score_fragment_away_winloss);

            // Overview mode swaps the score views for win-loss records. The other branch does the
            // reverse and always hides the preview.
            if (this.overview) {

                // The preview only becomes clickable, and is forced visible, when matchDetailsUrl is
                // non-empty.
                if (!StringUtils.anyEmpty(new String[]{matchDetailsUrl})) {
                    gamePreview.setOnClickListener(new OpenLinkOnClickListener(getActivity(), matchDetailsUrl));
                    gamePreview.setVisibility(View.VISIBLE);
                }
                homeScore.setVisibility(View.GONE);
                awayScore.setVisibility(View.GONE);
                homeRecord.setVisibility(View.VISIBLE);
                awayRecord.setVisibility(View.VISIBLE);

                String teamRecord;
                // Example: 10 wins and 5 losses give "10-5". A missing team or a missing count
                // gives "0-0".
                if ((this.matchData.scoreInfo.homeTeam != null) && (this.matchData.scoreInfo.homeTeam.teamWins != null) && (this.matchData.scoreInfo.homeTeam.teamLosses != null)) {
                    teamRecord = String.format("%s-%s", new Object[]{this.matchData.scoreInfo.homeTeam.teamWins.toString(), this.matchData.scoreInfo.homeTeam.teamLosses.toString()});
                } else {
                    teamRecord = "0-0";
                }
                ((TextView)homeRecord).setText(teamRecord);

                if ((this.matchData.scoreInfo.awayTeam != null) && (this.matchData.scoreInfo.awayTeam.teamWins != null) && (this.matchData.scoreInfo.awayTeam.teamLosses != null)) {
                    teamRecord = String.format("%s-%s", new Object[]{this.matchData.scoreInfo.awayTeam.teamWins.toString(), this.matchData.scoreInfo.awayTeam.teamLosses.toString()});
                } else {
                    teamRecord = "0-0";
                }
                ((TextView)awayRecord).setText(teamRecord);

            } else {
                gamePreview.setVisibility(View.GONE);
                homeScore.setVisibility(View.VISIBLE);
                awayScore.setVisibility(View.VISIBLE);
                homeRecord.setVisibility(View.GONE);
                awayRecord.setVisibility(View.GONE);

                String teamScore;
                // A missing team or missing points shows "0" rather than leaving the layout text
                // in place.
                if ((this.matchData.scoreInfo.homeTeam != null && this.matchData.scoreInfo.homeTeam.points != null)) {
                    teamScore = this.matchData.scoreInfo.homeTeam.points.toString();
                } else {
                    teamScore = "0";
                }
                ((TextView)homeScore).setText(teamScore);

                if ((this.matchData.scoreInfo.awayTeam != null && this.matchData.scoreInfo.awayTeam.points != null)) {
                    teamScore = this.matchData.scoreInfo.awayTeam.points.toString();
                } else {
                    teamScore = "0";
                }
                ((TextView)awayScore).setText(teamScore);
            }

            teamLogo = (ImageView)rootView.findViewById(R.id.sports_game_score_fragment_away_icon);
            teamLogo.setImageResource(awayTeamLogoResourceId);

            teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_away_town);
            teamLabel.setText(this.matchData.scoreInfo.awayTeam.city.toUpperCase());

            teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_away_name);
            teamLabel.setText(this.matchData.scoreInfo.awayTeam.teamName.toUpperCase());

            // When the start time is TBD or missing, "TBD" is shown and utcStartTime is not read.
            if (this.matchData.timeTBD || this.matchData.utcStartTime == null) {
                teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_game_date_and_time);
                teamLabel.setText("TBD");
            } else {
                teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_game_date_and_time);
                // Weekday date and local time, joined by " - ". Both are formatted from the same
                // UTC value.
                teamLabel.setText(DateTimeFormats.formatWeekdayDate(this.matchData.utcStartTime.longValue()) + " - " + DateTimeFormats.formatTime(getActivity(), this.matchData.utcStartTime.longValue()));
            }

            // The location line appears only when venue, location and city are all present.
            // Otherwise it is removed from the layout with GONE.
            if ((this.matchData.venue != null) && (this.matchData.venue.getLocation() != null) && (this.matchData.venue.getLocation().city != null)) {
                rootView.findViewById(R.id.sports_game_score_fragment_game_location).setVisibility(View.VISIBLE);
                teamLabel = (TextView)rootView.findViewById(R.id.sports_game_score_fragment_game_location);
                teamLabel.setText(this.matchData.venue.name + ", " + this.matchData.venue.getLocation().city);
            } else {
                rootView.findViewById(R.id.sports_game_score_fragment_game_location).setVisibility(View.GONE);
            }

            // Each team area opens the team screen, keyed by the string "city teamName", for
            // example "Boston Bruins".
            rootView.findViewById(R.id.sports_game_score_fragment_home_team_layout).setOnClickListener(new TeamLinkClickListener(this, this.matchData.scoreInfo.homeTeam.city + " " + this.matchData.scoreInfo.homeTeam.teamName));
            rootView.findViewById(R.id.sports_game_score_fragment_away_team_layout).setOnClickListener(new TeamLinkClickListener(this, this.matchData.scoreInfo.awayTeam.city + " " + this.matchData.scoreInfo.awayTeam.teamName));
        }

        return rootView;
    }

    /**
     * Replaces the layout params of one column in all three rows. Width 0 with a weight lets the
     * parent LinearLayout share leftover width in proportion to the weights. Any other params the
     * layout gave these cells are dropped.
     */
    private static void setCellWeights(View root, int cellNum, float weight) {
        View title_cell = root.findViewById(titleCellIds.get(cellNum));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        title_cell.setLayoutParams(lp1);

        View home_cell = root.findViewById(homeCellIds.get(cellNum));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        home_cell.setLayoutParams(lp2);

        View away_cell = root.findViewById(awayCellIds.get(cellNum));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        away_cell.setLayoutParams(lp3);
    }

    /**
     * Hides the last numToHide columns, counting down from the highest index. For example, 6 hides
     * 13, 12, 11, 10, 9 and 8. GONE removes them from the layout so the weighted cells can widen.
     * Values above 14 reach negative keys and throw.
     */
    private static void hideCells(View root, int numToHide) {
        for (int count = 0; count < numToHide; count++) {
            int cur = titleCellIds.size() - count - 1;
            View title_cell = root.findViewById(titleCellIds.get((cur)));
            title_cell.setVisibility(View.GONE);
            View home_cell = root.findViewById(homeCellIds.get((cur)));
            home_cell.setVisibility(View.GONE);
            View away_cell = root.findViewById(awayCellIds.get((cur)));
            away_cell.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one column: a title in the titles row and the two values below it. Null values show
     * as "0".
     */
    private static void setRow(ViewGroup root, int cellNum, String title, Integer homeValue, Integer awayValue) {
        TextView cell = (TextView)root.findViewById(titleCellIds.get(cellNum));
        cell.setText(title);

        cell = (TextView)root.findViewById(homeCellIds.get(cellNum));
        cell.setText(homeValue == null ? "0" : homeValue.toString());

        cell = (TextView)root.findViewById(awayCellIds.get(cellNum));
        cell.setText(awayValue == null ? "0" : awayValue.toString());
    }
}
