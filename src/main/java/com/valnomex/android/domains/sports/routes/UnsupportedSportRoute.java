/*
 * Unsupported route that raises the unsupported-sport message as an error.
 */
package com.valnomex.android.domains.sports.routes;

import com.valnomex.android.R;

public final class UnsupportedSportRoute extends UnsupportedRoute {
    public UnsupportedSportRoute() {
        super(R.string.sports_unsupported_sport);
    }
}
