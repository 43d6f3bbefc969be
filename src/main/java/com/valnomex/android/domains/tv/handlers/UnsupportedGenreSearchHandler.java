/*
 * Rejects genre searches with the tv_unsupported_genre_search message through
 * UnsupportedSearchHandler.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.R;

public final class UnsupportedGenreSearchHandler extends UnsupportedSearchHandler {
    public UnsupportedGenreSearchHandler() {
        super(R.string.tv_unsupported_genre_search);
    }
}
