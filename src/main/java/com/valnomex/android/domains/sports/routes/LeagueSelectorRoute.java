/*
 * Routes league-selector responses to SportsLeagueSelectorActivity, passing a new
 * SportsResponseValidator to the ActivityDomainHandler base.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.leaguechooser.SportsLeagueSelectorActivity;

public final class LeagueSelectorRoute extends ActivityDomainHandler {
    public LeagueSelectorRoute() {
        super(SportsLeagueSelectorActivity.class, new SportsResponseValidator());
    }
}
