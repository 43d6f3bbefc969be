/*
 * Shows a basketball game's box-score recap with the home and away sides next to each other.
 * onCreate pulls the match data, each side's basketball recap and the highlights link from the
 * hosting activity. onCreateView, which the fragment lifecycle calls after onCreate, reads those
 * fields to fill the inflated layout. Team stats and the highlights click are bound only when both
 * recaps were found, and any missing number is shown as "0".
 */
package com.valnomex.android.domains.sports.gamedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.sports.SportsGameInfo;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.utils.OpenLinkOnClickListener;

import org.valnomex.service.sports.BasketballRecap;
import org.valnomex.service.sports.MatchData;

/**
 * All four fields are written once in onCreate and afterwards only read in onCreateView.
 */
public class BasketballRecapFragment extends DomainFragment {
    /**
     * Null when the activity supplies no match data; it is then never read, because both recaps
     * also stay null.
     */
    private MatchData matchData;
    /**
     * Fetched even when there is no match data; when null, this code sets no click listener on the
     * highlights view.
     */
    private String   highlightsUrl;
    /**
     * Stays null when the match data or that side's recap is missing, or when the recap has no
     * basketball part; either recap being null leaves the whole layout unfilled.
     */
    private BasketballRecap homeRecap;
    private BasketballRecap awayRecap;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to hosts that implement SportsGameInfo; any other host fails
        // here with a ClassCastException.
        matchData = ((SportsGameInfo) activity).getMatchData();
        if (matchData != null) {
            // Each side is checked on its own, so one recap can be set while the other stays null.
            if (matchData.homeTeamRecap != null){
              homeRecap = matchData.homeTeamRecap.basketballRecap;
            }
            if (matchData.awayTeamRecap != null){
                awayRecap = matchData.awayTeamRecap.basketballRecap;
            }
        }
        highlightsUrl=((SportsGameInfo) activity).getMatchDetailsUrl();
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument goes unused here.
        final View view = inflater.inflate(R.layout.sports_game_nba_recap_fragment, null);
        // Without both recaps the view is returned as inflated, with the layout's own default text
        // and images. Inside this branch scoreInfo and both of its teams are dereferenced with no
        // check, so they must be non-null whenever both recaps are. Each nullable number falls
        // back to "0": points null gives "0", and points 102 gives "102".
        if(homeRecap != null && awayRecap != null) {

            ((ImageView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_icon))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.homeTeam.logoUrl));
            ((ImageView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_icon))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.awayTeam.logoUrl));

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_shortname))
                    .setText(matchData.scoreInfo.homeTeam.teamShortName);
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_shortname))
                    .setText(matchData.scoreInfo.awayTeam.teamShortName);

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_score))
                    .setText(matchData.scoreInfo.homeTeam.points == null ? "0" : matchData.scoreInfo.homeTeam.points.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_score))
                    .setText(matchData.scoreInfo.awayTeam.points == null ? "0" : matchData.scoreInfo.awayTeam.points.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_field_goals))
                    .setText(homeRecap.fieldGoals == null ? "0" : homeRecap.fieldGoals.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_field_goals))
                    .setText(awayRecap.fieldGoals == null ? "0" : awayRecap.fieldGoals.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_rebounds))
                    .setText(homeRecap.rebounds == null ? "0" : homeRecap.rebounds.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_rebounds))
                    .setText(awayRecap.rebounds == null ? "0" : awayRecap.rebounds.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_assists))
                    .setText(homeRecap.assists == null ? "0" : homeRecap.assists.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_assists))
                    .setText(awayRecap.assists == null ? "0" : awayRecap.assists.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_steals))
                    .setText(homeRecap.steals == null ? "0" : homeRecap.steals.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_steals))
                    .setText(awayRecap.steals == null ? "0" : awayRecap.steals.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_turnover))
                    .setText(homeRecap.turnovers == null ? "0" : homeRecap.turnovers.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_turnover))
                    .setText(awayRecap.turnovers == null ? "0" : awayRecap.turnovers.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_blocks))
                    .setText(homeRecap.blocks == null ? "0" : homeRecap.blocks.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_blocks))
                    .setText(awayRecap.blocks == null ? "0" : awayRecap.blocks.toString());

            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_home_fouls))
                    .setText(homeRecap.fouls == null ? "0" : homeRecap.fouls.toString());
            ((TextView) view.findViewById(R.id.sports_game_nba_recap_fragment_away_fouls))
                    .setText(awayRecap.fouls == null ? "0" : awayRecap.fouls.toString());

            // The listener is attached only inside the both-recaps branch, so a URL alone never
            // makes the highlights view clickable.
            if (highlightsUrl != null) {
                view.findViewById(R.id.sports_nba_recap_fragment_game_highlights)
                        .setOnClickListener(new OpenLinkOnClickListener(activity, highlightsUrl));
            }
        }

        // Returned in every case, including when nothing was bound.
        return view;

    }

}
