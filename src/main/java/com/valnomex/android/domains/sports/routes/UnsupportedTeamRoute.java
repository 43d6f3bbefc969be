/*
 * Unsupported route that raises the unsupported-team message as an error.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.R;

public final class UnsupportedTeamRoute extends UnsupportedRoute {
    public UnsupportedTeamRoute() {
        super(R.string.sports_unsupported_team);
    }
}
