/*
 * Unsupported route that raises the same unsupported-player message as UnsupportedPlayerRoute.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.R;

public final class UnsupportedPlayerStatsRoute extends UnsupportedRoute {
    public UnsupportedPlayerStatsRoute() {
        super(R.string.sports_unsupported_player);
    }
}
