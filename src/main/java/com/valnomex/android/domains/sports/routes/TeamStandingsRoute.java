/*
 * Opens SportsTeamActivity for a standings response and picks the starting tab from the league and
 * the requested team index.
 */
package com.valnomex.android.domains.sports.routes;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.domains.sports.teamstats.SportsTeamActivity;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.TeamStandingsOutput;
import org.valnomex.service.templatation.Template;

public final class TeamStandingsRoute extends DomainActionHandler {
    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse response, Template template) {
        // The response goes through SportsResponseValidator before its standings are read.
        new SportsResponseValidator().onResponse(response);
        TeamStandingsOutput teamStandings = SportsTeamUtils.parseUmbrellaOutput(response).teamStandings;
        // Only MLB with no requested team (a null or negative index) opens tab 4. For example, MLB
        // with null opens 4, MLB with index 2 opens 3, and NHL with -1 opens 3.
        if (League.MLB.equals(teamStandings.league) && (teamStandings.requestedTeamIndex == null || teamStandings.requestedTeamIndex.intValue() < 0)) {
            startDomainActivityAtTab(SportsTeamActivity.class, context, response, template, 4);
        } else {
            startDomainActivityAtTab(SportsTeamActivity.class, context, response, template, 3);
        }
    }
}
