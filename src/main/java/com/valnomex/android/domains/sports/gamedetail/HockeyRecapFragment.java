/*
 * Shows a hockey game's recap of team stats with the home and away sides next to each other.
 * onCreate pulls the match data, each side's hockey recap and the highlights link from the hosting
 * activity. onCreateView, run after onCreate by the fragment lifecycle, binds logos, short names,
 * scores and five stat pairs into the NHL recap layout. Nothing is bound unless both recaps exist,
 * and a null stat is displayed as "0".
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

import org.valnomex.service.sports.HockeyRecap;
import org.valnomex.service.sports.MatchData;

/**
 * Fields are set once in onCreate and only read later in onCreateView.
 */
public class HockeyRecapFragment extends DomainFragment {
    /**
     * When null, neither recap is assigned, so the binding branch in onCreateView is skipped.
     */
    private MatchData matchData;
    /**
     * Read from the activity whether or not match data exists.
     */
    private String   highlightsUrl;
    /**
     * Null if the match data or that side's recap is absent, or if the recap has no hockey part.
     */
    private HockeyRecap homeRecap;
    private HockeyRecap awayRecap;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting activity requires a host implementing SportsGameInfo; any other host throws
        // ClassCastException here.
        matchData = ((SportsGameInfo) activity).getMatchData();
        if (matchData != null) {
            // The sides are checked separately, so the home recap may be set while the away recap
            // stays null.
            if (matchData.homeTeamRecap != null){
              homeRecap = matchData.homeTeamRecap.hockeyRecap;
            }
            if (matchData.awayTeamRecap != null){
                awayRecap = matchData.awayTeamRecap.hockeyRecap;
            }
        }
        highlightsUrl=((SportsGameInfo) activity).getMatchDetailsUrl();
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The container is not passed to inflate, so the view is built without a parent.
        final View view = inflater.inflate(R.layout.sports_game_nhl_recap_fragment, null);

        // Both recaps are needed; if either is null, the inflated layout is returned untouched.
        // Within this branch scoreInfo, homeTeam and awayTeam are read without null checks and so
        // must be present. A null count such as shotsOnGoal shows "0", while a value of 31 shows
        // "31".
        if(homeRecap != null && awayRecap != null) {
            ((ImageView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_icon))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.homeTeam.logoUrl));
            ((ImageView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_icon))
                    .setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.awayTeam.logoUrl));

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_shortname))
                    .setText(matchData.scoreInfo.homeTeam.teamShortName);
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_shortname))
                    .setText(matchData.scoreInfo.awayTeam.teamShortName);

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_score))
                    .setText(matchData.scoreInfo.homeTeam.points == null ? "0" : matchData.scoreInfo.homeTeam.points.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_score))
                    .setText(matchData.scoreInfo.awayTeam.points == null ? "0" : matchData.scoreInfo.awayTeam.points.toString());

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_shots_on_goal))
                    .setText(homeRecap.shotsOnGoal == null ? "0" : homeRecap.shotsOnGoal.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_shots_on_goal))
                    .setText(awayRecap.shotsOnGoal == null ? "0" : awayRecap.shotsOnGoal.toString());

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_faceoffs))
                    .setText(homeRecap.faceoffWins == null ? "0" : homeRecap.faceoffWins.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_faceoffs))
                    .setText(awayRecap.faceoffWins == null ? "0" : awayRecap.faceoffWins.toString());

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_penalties))
                    .setText(homeRecap.penalties == null ? "0" : homeRecap.penalties.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_penalties))
                    .setText(awayRecap.penalties == null ? "0" : awayRecap.penalties.toString());

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_powerplays))
                    .setText(homeRecap.powerplays == null ? "0" : homeRecap.powerplays.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_powerplays))
                    .setText(awayRecap.powerplays == null ? "0" : awayRecap.powerplays.toString());

            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_home_hits))
                    .setText(homeRecap.hits == null ? "0" : homeRecap.hits.toString());
            ((TextView) view.findViewById(R.id.sports_game_nhl_recap_fragment_away_hits))
                    .setText(awayRecap.hits == null ? "0" : awayRecap.hits.toString());

            // Reached only when both recaps exist; a null URL leaves the highlights view without a
            // listener from this code.
            if (highlightsUrl != null) {
                view.findViewById(R.id.sports_nhl_recap_fragment_game_highlights)
                        .setOnClickListener(new OpenLinkOnClickListener(activity, highlightsUrl));
            }
        }

        // Returned whether or not any data was bound.
        return view;

    }



}
