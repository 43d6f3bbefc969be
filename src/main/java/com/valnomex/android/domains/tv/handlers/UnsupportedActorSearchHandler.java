/*
 * Rejects actor searches with the tv_unsupported_actor_search message through
 * UnsupportedSearchHandler.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.R;

public final class UnsupportedActorSearchHandler extends UnsupportedSearchHandler {
    public UnsupportedActorSearchHandler() {
        super(R.string.tv_unsupported_actor_search);
    }
}
