package com.valnomex.android.domains.social.facebook;

import android.content.Context;
import android.preference.PreferenceManager;

import com.restfb.DefaultFacebookClient;

/**
 * RestFB's Graph API client with the session's token, for the post and the friends' sync. The
 * "facebookUrl" setting moves the Graph API to another place; unset, RestFB's own URLs are used.
 */
final class FacebookGraphClient extends DefaultFacebookClient {
    private final String apiUrl;

    private FacebookGraphClient(String accessToken, String apiUrl) {
        super(accessToken);
        this.apiUrl = apiUrl;
    }

    static DefaultFacebookClient create(Context context, String accessToken) {
        // The setting is read once here, so a changed "facebookUrl" applies only to clients
        // created afterwards.
        return new FacebookGraphClient(accessToken, PreferenceManager.getDefaultSharedPreferences(context).getString("facebookUrl", null));
    }

    @Override
    protected String getFacebookGraphEndpointUrl() {
        // With the setting present, graph and read-only calls both go to this same address.
        return apiUrl != null ? apiUrl : super.getFacebookGraphEndpointUrl();
    }

    @Override
    protected String getFacebookReadOnlyEndpointUrl() {
        return apiUrl != null ? apiUrl : super.getFacebookReadOnlyEndpointUrl();
    }
}
