/*
 * Routes team-selection responses to SportsTeamSelectionActivity, passing a new
 * SportsResponseValidator to the ActivityDomainHandler base.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.teamselection.SportsTeamSelectionActivity;

public final class TeamSelectionRoute extends ActivityDomainHandler {
    public TeamSelectionRoute() {
        super(SportsTeamSelectionActivity.class, new SportsResponseValidator());
    }
}
