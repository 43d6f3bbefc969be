/*
 * Unsupported route that raises the unsupported-player message as an error.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.R;

public final class UnsupportedPlayerRoute extends UnsupportedRoute {
    public UnsupportedPlayerRoute() {
        super(R.string.sports_unsupported_player);
    }
}
