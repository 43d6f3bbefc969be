/*
 * Routes show-leagues responses to SportsShowLeaguesActivity, passing a new
 * SportsResponseValidator to the ActivityDomainHandler base.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.showleagues.SportsShowLeaguesActivity;

public final class ShowLeaguesRoute extends ActivityDomainHandler {
    public ShowLeaguesRoute() {
        super(SportsShowLeaguesActivity.class, new SportsResponseValidator());
    }
}
