/*
 * Click handler that opens SportsTeamActivity for one team, passing the team's display name and
 * the fragment's league as extras. The league is read from the fragment when the click happens.
 */
package com.valnomex.android.domains.sports.gamedetail;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.sports.teamstats.SportsTeamActivity;

final class TeamLinkClickListener implements View.OnClickListener {
    final SportsGameScoreFragment fragment;
    private String teamName;

    public TeamLinkClickListener(SportsGameScoreFragment parent, String teamName) {
        this.fragment = parent;
        this.teamName = teamName;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), SportsTeamActivity.class);
        intent.putExtra("SportsTeamActivity.EXTRA_TEAM_TO_FETCH", this.teamName);
        intent.putExtra("SportsTeamActivity.EXTRA_TEAM_TO_LEAGUE", this.fragment.league);
        this.fragment.startActivity(intent);
    }
}
