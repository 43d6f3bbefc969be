/*
 * Routes team responses to SportsTeamActivity, passing a new SportsResponseValidator to the
 * ActivityDomainHandler base class.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.teamstats.SportsTeamActivity;

public final class TeamRoute extends ActivityDomainHandler {
    public TeamRoute() {
        super(SportsTeamActivity.class, new SportsResponseValidator());
    }
}
