/*
 * Shows the requested team's card: logo, name, status, next scheduled game and a roster link.
 * onCreate parses the activity's response and picks the team out of the standings by standing,
 * subdivision and team index. It also scans the game list from the hosting SportsListSource for
 * the next scheduled game. onCreateView then fills the layout from these fields, so it relies on
 * onCreate having run first.
 */
package com.valnomex.android.domains.sports.teamstats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.sports.SportsListSource;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.OpenLinkOnClickListener;

import java.util.Iterator;
import java.util.List;

import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.FullTeamInfo;
import org.valnomex.service.sports.GameStatus;
import org.valnomex.service.sports.MatchData;
import org.valnomex.service.sports.TeamStandingsOutput;

public class SportsTeamFragment extends DomainFragment {

    private FullTeamInfo team;
    private MatchData nextGame;
    private String teamStatus;
    private String rosterUrl;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final TeamStandingsOutput standingsOutput = SportsTeamUtils.parseUmbrellaOutput(getResponse()).teamStandings;
        // Null indices default to 0, so a response with no team index shows the first team of the
        // first subdivision of the first standing. SportsTeamActivity, by contrast, maps a missing
        // team index to -1 and leaves this tab out.
        final int standingsIndex = standingsOutput.requestedStandingIndex == null ? 0 : standingsOutput.requestedStandingIndex.intValue();
        final int subdivisionIndex = standingsOutput.requestedSubdivisionIndex == null ? 0 : standingsOutput.requestedSubdivisionIndex.intValue();
        final int teamIndex = standingsOutput.requestedTeamIndex == null ? 0 : standingsOutput.requestedTeamIndex.intValue();
        teamStatus = standingsOutput.teamStatus;
        // The lookup walks standings, then subdivisions, then teams. For example, indices 1, 0, 3
        // give the fourth team of the first subdivision of the second standing.
        team = standingsOutput.standings.get(standingsIndex).subdivisions.get(subdivisionIndex).teams.get(teamIndex);
        rosterUrl = team.getRosterUrl();
        
        nextGame = null;
        // SportsTeamActivity ignores the -1 spread index and returns either the first playoff
        // round's matches or the team schedule.
        final SportsListSource source = (SportsListSource) activity;
        if (source != null) {
            final List<FullMatchData> games = source.getGames(-1);
            if (games != null && !games.isEmpty()) {
                // The next game is the first one still scheduled.
                FullMatchData match;
                // Games are checked in list order, so the first SCHEDULED game is chosen even if a
                // later one starts sooner. nextGame stays null when no game is scheduled.
                for (final Iterator<FullMatchData> iterator = games.iterator(); iterator.hasNext();) {
                    match = iterator.next();
                    if (GameStatus.SCHEDULED.equals(match.matchData.gameState)) {
                        nextGame = match.matchData;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        
        final View view = inflater.inflate(R.layout.sports_team_fragment, null);
        
        // Without basic team info, only the name field is set, to a placeholder; the image,
        // status, next game and roster views keep their layout defaults.
        if (team.basicTeamInfo == null) {
            ((TextView) view.findViewById(R.id.sports_team_fragment_name))
                .setText("PLATFORM DATA NULL: Showing mock data");

        } else {
            ((ImageView) view.findViewById(R.id.sports_team_fragment_image))
                .setImageResource(SportsTeamUtils.getLogoResourceId(activity, team.basicTeamInfo.logoUrl));
            
            ((TextView) view.findViewById(R.id.sports_team_fragment_name))
                .setText(team.basicTeamInfo.teamName);
            
            ((TextView) view.findViewById(R.id.sports_team_fragment_status)).setText(teamStatus);
            
            // With no scheduled game, the divider, the label and the game box are all hidden.
            if (nextGame == null) {
                view.findViewById(R.id.sports_team_fragment_line).setVisibility(View.GONE);
                view.findViewById(R.id.sports_team_fragment_next_game).setVisibility(View.GONE);
                view.findViewById(R.id.sports_team_fragment_next_game_box).setVisibility(View.GONE);
                
            } else {
                // A null start time shows "TBD". Otherwise the short date and the time are joined
                // with ", ", and the label upper-cases the whole string after the "NEXT GAME: "
                // prefix.
                String nextGameStr =
                        nextGame.utcStartTime == null ?
                                "TBD" :
                                DateTimeFormats.formatShortDate(nextGame.utcStartTime.longValue()) + 
                                ", " + 
                                DateTimeFormats.formatTime(activity, nextGame.utcStartTime.longValue());
                
                // The away team comes first, so away "BOS" and home "NYR" give "BOS vs. NYR".
                final String matchName =
                        String.format(
                                "%s vs. %s",
                                nextGame.scoreInfo.awayTeam.teamShortName,
                                nextGame.scoreInfo.homeTeam.teamShortName);
                
                ((TextView) view.findViewById(R.id.sports_team_fragment_next_game)).setText(
                        "NEXT GAME: " + nextGameStr.toUpperCase());
                
                ((ImageView) view.findViewById(R.id.sports_team_fragment_home_logo))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, nextGame.scoreInfo.homeTeam.logoUrl));
                
                ((TextView) view.findViewById(R.id.sports_team_fragment_away_vs_home))
                    .setText(matchName);
                
                ((ImageView) view.findViewById(R.id.sports_team_fragment_away_logo))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, nextGame.scoreInfo.awayTeam.logoUrl));
            }
            
            final View rosterButton =
                    view.findViewById(R.id.sports_team_fragment_roster_button);
            
            // The roster button is shown and linked only when the team has a roster URL.
            if (rosterUrl != null) {
                rosterButton.setOnClickListener(new OpenLinkOnClickListener(activity, rosterUrl));
                rosterButton.setVisibility(View.VISIBLE);
                
            } else {
                rosterButton.setVisibility(View.GONE);
            }
        }
        
        return view;
    }

}
