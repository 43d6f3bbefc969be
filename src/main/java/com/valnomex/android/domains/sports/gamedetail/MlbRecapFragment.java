/*
 * Shows the MLB recap tab: each team's logo, short name and score, and per-team runs, hits,
 * errors, home runs, walks and strikeouts. onCreate copies the match data, both teams' baseball
 * recaps and the highlights URL from the host activity through SportsGameInfo. onCreateView then
 * writes those values into the inflated layout. If either recap is missing, the layout is returned
 * with no values filled in.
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

import org.valnomex.service.sports.BaseballRecap;
import org.valnomex.service.sports.MatchData;

public class MlbRecapFragment extends DomainFragment {

    /**
     * Stays null when the match data or its home recap is absent, and the view is then left empty.
     */
    private BaseballRecap homeRecap;
    private BaseballRecap awayRecap;
    private MatchData matchData;
    /**
     * Can be null, in which case the highlights view gets no click handler.
     */
    private String gameHighlightsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each call to getMatchData on the activity first makes sure the current response has been
        // parsed, so the values read here match the response in use when the fragment is created.
        this.matchData = ((SportsGameInfo) activity).getMatchData();
        // The recaps are nested optional objects, so each level is checked before its
        // baseballRecap is read.
        if (matchData != null) {
            if (matchData.homeTeamRecap != null)
                this.homeRecap = matchData.homeTeamRecap.baseballRecap;
            if (matchData.awayTeamRecap != null)
                this.awayRecap = matchData.awayTeamRecap.baseballRecap;
        }

        this.gameHighlightsUrl = ((SportsGameInfo) activity).getMatchDetailsUrl();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the fragment receives a view that is not yet attached to
        // the container.
        View layout = inflater.inflate(R.layout.sports_game_mlb_recap_fragment, null);

        // Both recaps are needed. Below, every missing (null) count or score is shown as "0", so
        // runs of null show "0" and runs of 5 show "5".
        if (homeRecap == null || awayRecap == null)
            return layout;

        ((ImageView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_icon)).
            setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.homeTeam.logoUrl));
        ((ImageView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_icon)).
            setImageResource(SportsTeamUtils.getLogoResourceId(activity, matchData.scoreInfo.awayTeam.logoUrl));
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_shortname)).
            setText(matchData.scoreInfo.homeTeam.teamShortName);
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_shortname)).
            setText(matchData.scoreInfo.awayTeam.teamShortName);
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_score)).
            setText(matchData.scoreInfo.homeTeam.points == null ? "0" : matchData.scoreInfo.homeTeam.points.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_score)).
            setText(matchData.scoreInfo.awayTeam.points == null ? "0" : matchData.scoreInfo.awayTeam.points.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_runs)).
            setText(homeRecap.runs == null ? "0" : homeRecap.runs.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_runs)).
            setText(awayRecap.runs == null ? "0" : awayRecap.runs.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_hits)).
            setText(homeRecap.hits == null ? "0" : homeRecap.hits.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_hits)).
            setText(awayRecap.hits == null ? "0" : awayRecap.hits.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_errors)).
            setText(homeRecap.errors == null ? "0" : homeRecap.errors.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_errors)).
            setText(awayRecap.errors == null ? "0" : awayRecap.errors.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_home_runs)).
            setText(homeRecap.homeruns == null ? "0" : homeRecap.homeruns.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_home_runs)).
            setText(awayRecap.homeruns == null ? "0" : awayRecap.homeruns.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_walks)).
            setText(homeRecap.walks == null ? "0" : homeRecap.walks.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_walks)).
            setText(awayRecap.walks == null ? "0" : awayRecap.walks.toString());

        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_home_strikeouts)).
            setText(homeRecap.strikeouts == null ? "0" : homeRecap.strikeouts.toString());
        ((TextView) layout.findViewById(R.id.sports_game_mlb_recap_fragment_away_strikeouts)).
            setText(awayRecap.strikeouts == null ? "0" : awayRecap.strikeouts.toString());

        // Without a URL the highlights view stays in place but does nothing when tapped.
        if (gameHighlightsUrl != null) {
            layout.findViewById(R.id.sports_mlb_recap_fragment_game_highlights).
                setOnClickListener(new OpenLinkOnClickListener(activity, gameHighlightsUrl));
        }

        return layout;
    }
}
