/*
 * Routes league-schedule responses to SportsLeagueScheduleActivity, passing a new
 * SportsResponseValidator to the ActivityDomainHandler base.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.leagueschedule.SportsLeagueScheduleActivity;

public final class LeagueScheduleRoute extends ActivityDomainHandler {
    public LeagueScheduleRoute() {
        super(SportsLeagueScheduleActivity.class, new SportsResponseValidator());
    }
}
