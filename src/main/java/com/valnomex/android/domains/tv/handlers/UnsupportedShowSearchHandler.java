/*
 * Rejects show searches with the tv_unsupported_show_search message through
 * UnsupportedSearchHandler.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.R;

public final class UnsupportedShowSearchHandler extends UnsupportedSearchHandler {
    public UnsupportedShowSearchHandler() {
        super(R.string.tv_unsupported_show_search);
    }
}
