/*
 * Binds channel search actions to TvChannelSearchActivity, paired with a TvResponseValidator,
 * through the ActivityDomainHandler constructor.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.channelsearch.TvChannelSearchActivity;

public final class ChannelSearchHandler extends ActivityDomainHandler {

    public ChannelSearchHandler() {
        super(TvChannelSearchActivity.class, new TvResponseValidator());
    }
}
