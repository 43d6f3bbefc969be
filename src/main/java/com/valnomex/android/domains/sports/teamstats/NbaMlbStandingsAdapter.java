/*
 * Shows a list of boxed subdivision tables for one NBA or MLB standing, choosing each row's
 * columns by which per-team standings object is present. getItems must run first. It parses the
 * response, picks the standing named by the fragment argument, records the requested subdivision
 * and team, moves that subdivision to the top, and sizes the groupViews cache to the item count.
 * bindView then fills each box from that cache, building a position's team rows only the first
 * time it is bound and reattaching the stored rows after that. The requested team's row uses a
 * bold layout.
 */
package com.valnomex.android.domains.sports.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.utils.ViewUtils;
import com.valnomex.android.view.BaseListFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.service.sports.FullTeamInfo;
import org.valnomex.service.sports.Standing;
import org.valnomex.service.sports.SubDivisionStanding;
import org.valnomex.service.sports.TeamStandingsOutput;

public class NbaMlbStandingsAdapter extends BaseListFragment {
    /**
     * One built rows container per list position, null until bindView first builds it;
     * allocateGroupViews pre-fills it with nulls so that set(index, ...) works for every position.
     */
    private List<ViewGroup> groupViews;
    private int standingsIndex = -1;
    private int subdivisionIndex = -1;
    /**
     * Name of the requested subdivision, or empty when none was requested or its index is out of
     * range; rows are matched by name, so the highlight still lands correctly after getItems moves
     * that subdivision to the front.
     */
    private String selectedSubdivisionName;
    /**
     * Zero-based position of the requested team inside its subdivision, or -1 when no team was
     * requested.
     */
    private int selectedTeamIndex = -1;
    private TeamStandingsOutput teamStandings;

    @Override
    public final void bindView(View view, Object item, int index) {
        // Follows the last NBA or MLB row: true shows the "GB" header, false the "GP" header
        boolean containsGamesPlayed = false;
        SubDivisionStanding group = (SubDivisionStanding) item;
        ViewGroup boxLayout = (ViewGroup) view.findViewById(R.id.sports_team_standings_nbamlb_box_layout);
        TextView divisionName = (TextView) view.findViewById(R.id.sports_team_standings_box_nbamlb_layout_division_title);
        divisionName.setText(group.name);
        ViewGroup divisionView = null;
        // The size check is needed because groupViews is only as long as the list getItems last
        // returned.
        if (groupViews.size() > index) {
            divisionView = groupViews.get(index);
        }
        if (divisionView != null) {
            boxLayout.removeAllViews();
            // A cached container may still be attached to the box it was last shown in, and
            // Android throws if a view that already has a parent is added elsewhere, so it is
            // detached first.
            if (divisionView.getParent() != null) {
                ((ViewGroup) divisionView.getParent()).removeView(divisionView);
            }
            boxLayout.addView(divisionView);
        } else {
            ViewGroup divisionList = (ViewGroup) View.inflate(context, R.layout.sports_team_standings_rows, null);
            // Stored before its rows are filled, so later binds of this position reuse it without
            // inflating again.
            groupViews.set(index, divisionList);
            int teamRanking = 1;
            for (FullTeamInfo team : group.teams) {
                View nbaTeamItemView;
                // teamRanking is one-based and selectedTeamIndex zero-based, so a requested index
                // of 2 highlights the third row, and only inside the subdivision whose name
                // matches.
                if (selectedSubdivisionName.equals(group.name) && selectedTeamIndex == teamRanking - 1) {
                    nbaTeamItemView = View.inflate(context, R.layout.sports_team_standings_nbamlb_item_bold, null);
                } else {
                    nbaTeamItemView = View.inflate(context, R.layout.sports_team_standings_nbamlb_item, null);
                }
                TextView rankingNumber;
                if (team.teamStandings.nbaTeamStandings != null) {
                    // Only the first eight rows get a number; from the ninth row on, the cell is
                    // blanked.
                    if (teamRanking <= 8) {
                        rankingNumber = (TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_ranking_number);
                        rankingNumber.setText(String.valueOf(teamRanking));
                    } else {
                        TextView rankingNumberNbaPlayoffs = (TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_ranking_number);
                        rankingNumberNbaPlayoffs.setText("");
                    }
                    ((ImageView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_image))
                            .setImageResource(SportsTeamUtils.getLogoResourceId(context, team.basicTeamInfo.logoUrl));
                    ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_name))
                            .setText(team.basicTeamInfo.teamShortName);
                    View wins = nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_wins);
                    ViewUtils.setNumberText(wins, team.teamStandings.nbaTeamStandings.wins);
                    View losses = nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_losses);
                    ViewUtils.setNumberText(losses, team.teamStandings.nbaTeamStandings.losses);
                    // A null percentage leaves the cell blank; otherwise the pattern has no
                    // integer digit, so 0.6 is shown as .600.
                    if (team.teamStandings.nbaTeamStandings.winningPercentage == null) {
                        ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_winpercent))
                                .setText("");
                    } else {
                        ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_winpercent))
                                .setText(new DecimalFormat(".000").format(team.teamStandings.nbaTeamStandings.winningPercentage));
                    }
                    // In the NBA branch the last column holds games played.
                    ViewUtils.setNumberText(nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_gamesplayed), team.teamStandings.nbaTeamStandings.gamesPlayed);
                    containsGamesPlayed = false;
                } else if (team.teamStandings.mlbTeamStandings != null) {
                    View rankingNumberMlb = nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_ranking_number);
                    // MLB rows have no rank, and GONE removes the cell from the layout instead of
                    // leaving an empty gap.
                    rankingNumberMlb.setVisibility(View.GONE);
                    ((ImageView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_image))
                            .setImageResource(SportsTeamUtils.getLogoResourceId(context, team.basicTeamInfo.logoUrl));
                    ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_name))
                            .setText(team.basicTeamInfo.teamShortName);
                    View gamesWon = nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_wins);
                    ViewUtils.setNumberText(gamesWon, team.teamStandings.mlbTeamStandings.gamesWon);
                    View gamesLost = nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_losses);
                    ViewUtils.setNumberText(gamesLost, team.teamStandings.mlbTeamStandings.gamesLost);
                    if (team.teamStandings.mlbTeamStandings.winningPercentage == null) {
                        ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_winpercent))
                                .setText("");
                    } else {
                        ((TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_item_winpercent))
                                .setText(new DecimalFormat(".000").format(team.teamStandings.mlbTeamStandings.winningPercentage));
                    }
                    // For MLB the same column id holds games behind, shown through the value's own
                    // toString, or blank when it is null.
                    TextView gamesBehind = (TextView) nbaTeamItemView.findViewById(R.id.sports_team_standings_nbamlb_gamesplayed);
                    if (team.teamStandings.mlbTeamStandings.gamesBehind == null) {
                        gamesBehind.setText("");
                    } else {
                        gamesBehind.setText(team.teamStandings.mlbTeamStandings.gamesBehind.toString());
                    }
                    containsGamesPlayed = true;
                }
                // A team with neither NBA nor MLB standings still gets a row with the layout's
                // default contents, and it still advances the rank.
                divisionList.addView(nbaTeamItemView);
                teamRanking++;
            }
            boxLayout.removeAllViews();
            boxLayout.addView(divisionList);
            TextView gamesBehindAndPlayed = (TextView) view.findViewById(R.id.sports_team_standings_box_nbamlb_gb_and_gp);
            // With no teams the flag stays false, so an empty subdivision shows GP.
            if (containsGamesPlayed) {
                gamesBehindAndPlayed.setText("GB");
            } else {
                gamesBehindAndPlayed.setText("GP");
            }
        }
    }

    private void allocateGroupViews(int size) {
        // Replaces any earlier cache, so rows built for a previous response are dropped whenever
        // getItems runs.
        groupViews = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            groupViews.add(null);
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.sports_team_standings_nbamlb_box;
    }

    @Override
    public final List<SubDivisionStanding> getItems() {
        teamStandings = SportsTeamUtils.parseUmbrellaOutput(getResponse()).teamStandings;
        if (teamStandings == null || teamStandings.standings == null) {
            return null;
        }
        // The standing comes from the fragment arguments; a missing key gives -1, which returns
        // null just as an out-of-range index does.
        standingsIndex = getArguments().getInt("SportsTeamMlbStandingsFragment.EXTRA_STANDINGS_INDEX", -1);
        if (standingsIndex == -1 || standingsIndex >= teamStandings.standings.size()) {
            return null;
        }
        Standing standing = teamStandings.standings.get(standingsIndex);
        List<SubDivisionStanding> subdivisions = standing.subdivisions;
        if (subdivisions == null) {
            return null;
        }
        subdivisionIndex = teamStandings.requestedSubdivisionIndex == null ? -1 : teamStandings.requestedSubdivisionIndex.intValue();
        selectedSubdivisionName = subdivisionIndex != -1 && subdivisionIndex < subdivisions.size() ? standing.subdivisions.get(subdivisionIndex).name : "";
        // The Integer is unboxed when present; -1 matches no row, so nothing is drawn bold.
        selectedTeamIndex = teamStandings.requestedTeamIndex != null ? teamStandings.requestedTeamIndex : -1;
        // The requested subdivision is shown first
        if (subdivisionIndex > 0 && subdivisionIndex < subdivisions.size()) {
            // Works on a copy so the standing's own list keeps its order. For example, with [A, B,
            // C] and requested index 2, C is removed and reinserted at the front, giving [C, A,
            // B]. Index 0 is already first, so the original list is returned unchanged.
            List<SubDivisionStanding> reordered = new ArrayList<>(subdivisions);
            reordered.add(0, reordered.remove(subdivisionIndex));
            allocateGroupViews(reordered.size());
            return reordered;
        }
        allocateGroupViews(subdivisions.size());
        return subdivisions;
    }

    @Override
    public final Integer getDividerHeight() {
        return 20;
    }

    @Override
    protected final ListSelection createSelection(Object item, int index) {
        return null;
    }

    @Override
    public final void onItemSelected(int index, Object item) {
    }

    @Override
    public final View getFooterView() {
        // A new footer view is inflated on each call.
        return View.inflate(context, R.layout.overscroll, null);
    }
}
