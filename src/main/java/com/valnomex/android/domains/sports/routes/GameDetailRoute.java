/*
 * Routes game-detail responses to SportsGameActivity, checked by SportsResponseValidator, and also
 * passes 0 to the ActivityDomainHandler constructor.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.gamedetail.SportsGameActivity;

public final class GameDetailRoute extends ActivityDomainHandler {
    public GameDetailRoute() {
        super(SportsGameActivity.class, 0, new SportsResponseValidator());
    }
}
