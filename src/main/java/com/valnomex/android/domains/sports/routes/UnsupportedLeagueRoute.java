/*
 * Unsupported route that raises the unsupported-league message as an error.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.R;

public final class UnsupportedLeagueRoute extends UnsupportedRoute {
    public UnsupportedLeagueRoute() {
        super(R.string.sports_unsupported_league);
    }
}
