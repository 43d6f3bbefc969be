/*
 * Rejects channel searches with the tv_unsupported_channel_search message through
 * UnsupportedSearchHandler.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.R;

public final class UnsupportedChannelSearchHandler extends UnsupportedSearchHandler {
    public UnsupportedChannelSearchHandler() {
        super(R.string.tv_unsupported_channel_search);
    }
}
