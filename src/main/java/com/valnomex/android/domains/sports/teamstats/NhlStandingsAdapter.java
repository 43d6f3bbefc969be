/*
 * Shows one NHL standing as a list of boxed subdivision tables, one box per list item. getItems
 * must run before binding. It parses the response, picks the standing named by the fragment
 * argument, records the requested subdivision and team, moves that subdivision to the top, and
 * sizes the groupViews cache. bindView builds a position's team rows once and stores them. On
 * every bind it then detaches that container from any earlier parent before placing it in the box.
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

import java.util.ArrayList;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.service.sports.FullTeamInfo;
import org.valnomex.service.sports.Standing;
import org.valnomex.service.sports.SubDivisionStanding;
import org.valnomex.service.sports.TeamStandingsOutput;

public class NhlStandingsAdapter extends BaseListFragment {
    /**
     * One rows container per list position, null until its first bind; allocateGroupViews
     * pre-fills it with nulls so that set(index, ...) is valid.
     */
    private List<ViewGroup> groupViews;
    private int standingsIndex = -1;
    private int subdivisionIndex = -1;
    /**
     * Requested subdivision name, or empty; matching by name keeps the highlight on the right box
     * after reordering.
     */
    private String selectedSubdivisionName;
    private int selectedTeamIndex = -1;
    private TeamStandingsOutput teamStandings;

    @Override
    protected final ListSelection createSelection(Object item, int index) {
        return null;
    }

    @Override
    public final void onItemSelected(int index, Object item) {
    }

    @Override
    public final void bindView(View view, Object item, int index) {
        SubDivisionStanding group = (SubDivisionStanding) item;
        TextView divisionName = (TextView) view.findViewById(R.id.sports_team_standings_box_nhl_layout_division_title);
        divisionName.setText(group.name);
        ViewGroup boxLayout = (ViewGroup) view.findViewById(R.id.sports_team_standings_nhl_box_layout);

        ViewGroup divisionView = null;
        // The size check is needed because groupViews only covers the list getItems last returned.
        if (groupViews.size() > index) {
            divisionView = groupViews.get(index);
        }
        // Rows are built only on a position's first bind; later binds skip straight to reattaching
        // the stored container.
        if (divisionView == null) {
            divisionView = (ViewGroup) View.inflate(context, R.layout.sports_team_standings_rows, null);
            groupViews.set(index, divisionView);
            View nhlTeamItemView;
            int teamRanking = 1;
            for (FullTeamInfo team : group.teams) {
                // The one-based rank minus one is compared with the zero-based requested index, so
                // a requested index of 0 bolds the first row of the matching subdivision.
                if (selectedSubdivisionName.equals(group.name) && selectedTeamIndex == teamRanking - 1) {
                    nhlTeamItemView = View.inflate(context, R.layout.sports_team_standings_nhl_item_bold, null);
                } else {
                    nhlTeamItemView = View.inflate(context, R.layout.sports_team_standings_nhl_item, null);
                }
                // Only the first eight rows are numbered; later rows get a blank rank cell.
                if (teamRanking <= 8) {
                    TextView rankingNumber = (TextView) nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_ranking_number);
                    rankingNumber.setText(String.valueOf(teamRanking));
                } else {
                    ((TextView) nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_ranking_number))
                            .setText("");
                }
                ((ImageView) nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_image))
                        .setImageResource(SportsTeamUtils.getLogoResourceId(context, team.basicTeamInfo.logoUrl));

                ((TextView) nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_name))
                        .setText(team.basicTeamInfo.teamShortName);
                View wins = nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_wins);
                ViewUtils.setNumberText(wins, team.teamStandings.nhlTeamStandings.wins);

                wins = nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_wins);
                ViewUtils.setNumberText(wins, team.teamStandings.nhlTeamStandings.wins);

                View losses = nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_losses);
                ViewUtils.setNumberText(losses, team.teamStandings.nhlTeamStandings.losses);

                View pointsTxt = nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_points);
                ViewUtils.setNumberText(pointsTxt, team.teamStandings.nhlTeamStandings.points);

                // Overtime and shootout losses are shown together
                if (team.teamStandings.nhlTeamStandings.lossesOvertime != null
                    && team.teamStandings.nhlTeamStandings.lossesShootout != null) {
                    // Both counts must be present: with 2 overtime and 1 shootout losses the cell
                    // shows 3, and if either is null it shows 0 rather than a partial sum.
                    ViewUtils.setNumberText(nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_overtime_losses),
                        Integer.valueOf(team.teamStandings.nhlTeamStandings.lossesShootout.intValue() + team.teamStandings.nhlTeamStandings.lossesOvertime));
                } else {
                    ((TextView) nhlTeamItemView.findViewById(R.id.sports_team_standings_nhl_item_overtime_losses))
                            .setText("0");
                }
                // Rows go into the cached container, so they reappear on later binds without being
                // rebuilt.
                divisionView.addView(nhlTeamItemView);
                teamRanking++;
            }
        }
        boxLayout.removeAllViews();
        // Needed on both the fresh and cached paths, because Android throws when a view that still
        // has a parent is added to another group.
        if (divisionView.getParent() != null) {
            ((ViewGroup) divisionView.getParent()).removeView(divisionView);
        }
        boxLayout.addView(divisionView);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.sports_team_standings_nhl_box;
    }

    @Override
    public final List<SubDivisionStanding> getItems() {
        // Any missing level below returns null instead of a list.
        teamStandings = SportsTeamUtils.parseUmbrellaOutput(getResponse()).teamStandings;
        if (teamStandings == null || teamStandings.standings == null) {
            return null;
        }
        // A missing argument gives -1, which returns null just as an index past the end does.
        standingsIndex = getArguments().getInt("SportsTeamNhlStandingsFragment.EXTRA_STANDINGS_INDEX", -1);
        if (standingsIndex == -1 || standingsIndex >= teamStandings.standings.size()) {
            return null;
        }

        Standing standing = teamStandings.standings.get(standingsIndex);
        List<SubDivisionStanding> subdivisions = standing.subdivisions;
        if (subdivisions == null) {
            return null;
        }

        // The Integer is unboxed when present and -1 otherwise; -1 also leaves
        // selectedSubdivisionName empty.
        subdivisionIndex = teamStandings.requestedSubdivisionIndex == null ? -1 : teamStandings.requestedSubdivisionIndex;
        selectedSubdivisionName = subdivisionIndex != -1 && subdivisionIndex < subdivisions.size() ? standing.subdivisions.get(subdivisionIndex).name : "";
        selectedTeamIndex = teamStandings.requestedTeamIndex != null ? teamStandings.requestedTeamIndex : -1;
        // The requested subdivision is shown first
        if (subdivisionIndex > 0 && subdivisionIndex < subdivisions.size()) {
            // Copies so the standing's list keeps its order; with [A, B, C] and index 1, B moves
            // to the front, giving [B, A, C]. Index 0 needs no move.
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
    public final View getFooterView() {
        return View.inflate(context, R.layout.overscroll, null);
    }

    private void allocateGroupViews(int size) {
        // A new cache on each getItems call, so rows built from an earlier response are never
        // reused.
        groupViews = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            groupViews.add(null);
        }
    }
}
