package com.valnomex.android.domains.social.twitter;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.share.TwitterShareListener;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.socialnetwork.SocialResponse;

/**
 * Tweets the response's message: through the Twitter app, or else the sign-in and tweet screens.
 */
public final class TwitterDomainHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        // Unwraps the SocialResponse and passes its message to
        // TwitterShareListener.shareOnTwitter, which chooses how it is posted.
        SocialResponse socialResponse = JsonUtils.extractPlatformResponse(response, SocialResponse.class);
        // A response with no SocialResponse is rejected with an exception instead of being shared.
        if (socialResponse == null) {
            throw new IllegalArgumentException("null SocialResponse");
        }
        TwitterShareListener.shareOnTwitter(context, socialResponse.getMessage());
    }
}
